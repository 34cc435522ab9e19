/*
 * Abstract data-binding holder for a layout with two buttons. The constructor forwards the binding
 * component, root view and local field count to ViewDataBinding and keeps both buttons as public
 * final references.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ConfirmCancelBinding extends ViewDataBinding {
    public final Button okButton;
    public final Button cancelButton;

    protected ConfirmCancelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button okButton
            , Button cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.okButton = okButton;
        this.cancelButton = cancelButton;
    }

}
