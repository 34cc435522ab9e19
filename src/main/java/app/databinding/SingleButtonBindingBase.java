/*
 * Holds a layout's single Button, fixed once in the constructor, so callers reach it directly
 * through actionButton.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class SingleButtonBindingBase extends ViewDataBinding {

    public final Button actionButton;
    protected SingleButtonBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
