/*
 * Holds the icon, title, value and action button views of a card row, for a generated subclass to
 * supply.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardItemBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final TextView titleView;

    public final TextView valueView;

    public final Button actionButton;

    /**
     * Fills each final view field once, after the base class has stored the root and the number of
     * local fields.
     */
    protected CardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, TextView titleView, TextView valueView, Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleView = titleView;
        this.valueView = valueView;
        this.actionButton = actionButton;
    }


}
