/*
 * Holds one button reference for a data-binding layout. The constructor hands setup to
 * ViewDataBinding and stores the button as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.Button actionButton;

    protected ButtonBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button actionButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }

}
