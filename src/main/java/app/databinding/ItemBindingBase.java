/*
 * Holds the title view and the LabeledAction that a list item binds; mItemViewModel is left for a
 * subclass to set and read, and titleText is fixed once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.viewmodel2.LabeledAction;

public abstract class ItemBindingBase extends ViewDataBinding {

    public final TextView titleText;

    protected LabeledAction mItemViewModel;

    protected ItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

}
