/*
 * Abstract data-binding base for a dialog layout. It exposes cancel and confirm buttons, a
 * CircleCountdownTimer, two side panels and several labels as final fields, all set once by the
 * constructor. The OtpDialogViewModel sits in a protected slot, and assigning it is left to the
 * subclass's setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.views.CircleCountdownTimer;

import app.viewmodel2.OtpDialogViewModel;

public abstract class CountdownBinding extends ViewDataBinding {

    public final Button cancelButton;
    public final Button confirmButton;
    public final CircleCountdownTimer countdownTimer;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView labelText;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final TextView titleText;
    public final TextView valueText;
    protected OtpDialogViewModel mViewModel;

    /**
     * Arguments come in a different order from the field declarations, and each is matched to its
     * field by name. Reordering arguments of the same type would bind the wrong view without a
     * compile error.
     */
    protected CountdownBinding(Object bindingComponent, View root, int localFieldCount, Button cancelButton, Button confirmButton, CircleCountdownTimer countdownTimer, TextView footerText, ImageView iconView, LinearLayout leftPanel, LinearLayout rightPanel, TextView labelText, TextView titleText, TextView valueText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.countdownTimer = countdownTimer;
        this.footerText = footerText;
        this.iconView = iconView;
        this.labelText = labelText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setViewModel(OtpDialogViewModel otpDialogViewModel);
}
