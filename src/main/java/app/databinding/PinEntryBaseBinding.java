/*
 * Declares the views of a PIN entry screen: resend and verify buttons, a CirclePinField and five
 * text views. It also declares a TransferViewModel variable, which implementations receive through
 * setViewModel. The constructor hands setup to ViewDataBinding and stores each view as given.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.TransferViewModel;

public abstract class PinEntryBaseBinding extends ViewDataBinding {

    /**
     * Protected so a subclass can assign it; only the abstract setter is declared here.
     */
    @Bindable
    protected TransferViewModel mViewModel;

    @NonNull
    public final android.widget.Button resendButton;
    @NonNull
    public final android.widget.Button verifyButton;
    @NonNull
    public final com.poovam.pinedittextfield.CirclePinField pinField;
    @NonNull
    public final android.widget.TextView timerText;
    @NonNull
    public final android.widget.TextView phoneText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView errorText;

    protected PinEntryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button resendButton
        , android.widget.Button verifyButton
        , com.poovam.pinedittextfield.CirclePinField pinField
        , android.widget.TextView timerText
        , android.widget.TextView phoneText
        , android.widget.TextView titleText
        , android.widget.TextView descriptionText
        , android.widget.TextView errorText
    ) {
        // Arguments are positional. Several parameters share the TextView type, so passing them
        // out of order still compiles but puts text in the wrong view.
        super(_bindingComponent, _root, _localFieldCount);
        this.resendButton = resendButton;
        this.verifyButton = verifyButton;
        this.pinField = pinField;
        this.timerText = timerText;
        this.phoneText = phoneText;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
    }

    public abstract void setViewModel(@Nullable TransferViewModel viewModel);

}
