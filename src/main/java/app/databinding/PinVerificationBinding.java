/*
 * Holds the views of a PIN verification screen. These are a submit button, a circular PIN field,
 * the title, message, help and timer texts, an icon and the PIN container. It also holds a
 * `BuyViewModel` that subclasses store through `setViewModel`.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.p2p.order.BuyViewModel;

import com.poovam.pinedittextfield.CirclePinField;

public abstract class PinVerificationBinding extends ViewDataBinding {

    public final Button submitButton;

    public final CirclePinField pinField;

    public final TextView titleView;

    public final ImageView iconView;

    public final LinearLayout pinContainer;

    public final TextView messageView;

    public final TextView helpView;

    public final TextView timerView;

    /**
     * Stored by the subclass's `setViewModel`.
     */
    protected BuyViewModel mViewModel;

    /**
     * Fills each final view field once, after the base class has stored the root and the local
     * field count.
     */
    protected PinVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, CirclePinField pinField, TextView titleView, ImageView iconView, LinearLayout pinContainer, TextView messageView, TextView helpView, TextView timerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.pinField = pinField;
        this.titleView = titleView;
        this.iconView = iconView;
        this.pinContainer = pinContainer;
        this.messageView = messageView;
        this.helpView = helpView;
        this.timerView = timerView;
    }

    /**
     * Implemented by the subclass, which keeps the view model and schedules the bindings to rerun.
     */
    public abstract void setViewModel(BuyViewModel ViewModel);

}
