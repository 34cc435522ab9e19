/*
 * Exposes three views of a card-style layout to the code that binds it: a custom card, an icon and
 * a title text. The constructor hands setup to ViewDataBinding, then stores each view as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBaseBinding extends ViewDataBinding {

    @NonNull
    public final com.teldabex.teldabex.views.CustomCard card;
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Each view is assigned once into a final public field, so the references cannot be swapped
     * after construction.
     */
    protected CardItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.teldabex.teldabex.views.CustomCard card
        , android.widget.ImageView iconView
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.card = card;
        this.iconView = iconView;
        this.titleText = titleText;
    }

}
