/*
 * Abstract data-binding base for a layout with a MaterialButton cancel button, two more buttons,
 * an icon and four text views. All are final fields set once by the constructor. It also has a
 * protected RewardsHistoryViewModel slot that is filled through the abstract setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.viewmodel2.RewardsHistoryViewModel;

public abstract class OrderStatusBinding extends ViewDataBinding {

    public final MaterialButton cancelButton;
    public final TextView footerText;
    public final ImageView iconView;
    public final TextView messageText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final TextView subtitleText;
    public final TextView titleText;
    protected RewardsHistoryViewModel mViewModel;

    /**
     * Parameters follow layout order, not field order, and each is stored by matching name.
     * Swapping two arguments of the same type would bind the wrong view unnoticed.
     */
    protected OrderStatusBinding(Object bindingComponent, View root, int localFieldCount, MaterialButton cancelButton, Button primaryButton, TextView footerText, ImageView iconView, Button secondaryButton, TextView messageText, TextView subtitleText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.cancelButton = cancelButton;
        this.footerText = footerText;
        this.iconView = iconView;
        this.messageText = messageText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setViewModel(RewardsHistoryViewModel rewardsHistoryViewModel);
}
