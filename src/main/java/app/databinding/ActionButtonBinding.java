/*
 * Keeps the layout's single Button as a public final field, set once by the constructor along with
 * the base ViewDataBinding state.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ActionButtonBinding extends ViewDataBinding {
    public final Button actionButton;

    protected ActionButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
    }
}
