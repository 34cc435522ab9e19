/*
 * Holds the title, description and image views of an onboarding item and the OnBoardItemExplorer
 * it shows; mItem is protected so a subclass can store and read it while binding, and the views
 * are fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.OnBoardItemExplorer;

public abstract class OnBoardItemBindingBase extends ViewDataBinding {

    public final TextView titleText;

    public final TextView descText;

    public final ImageView itemImage;

    protected OnBoardItemExplorer mItem;

    protected OnBoardItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText, TextView descText, ImageView itemImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.descText = descText;
        this.itemImage = itemImage;
    }

}
