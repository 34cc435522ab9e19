/*
 * Declares one text view for a verification mode and a protected VerificationMode field for
 * implementations to hold. The constructor hands setup to ViewDataBinding and stores the view.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.VerificationMode;

public abstract class VerificationModeBaseBinding extends ViewDataBinding {
    protected VerificationMode mVerificationMode;
    @NonNull
    public final android.widget.TextView modeText;

    protected VerificationModeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView modeText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.modeText = modeText;
    }

}
