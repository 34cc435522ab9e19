/*
 * Holds the views of the peer-to-peer funding OTP dialog, along with a `BuyViewModel` that
 * subclasses store through `setViewModel`. The static `inflate` methods create it from
 * `dialog_peer_to_peer_funding_otp_verification`. The shorter overload fills in the default
 * binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.p2p.order.BuyViewModel;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

public abstract class OtpDialogBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final Button cancelButton;

    public final CirclePinField pinField;

    public final ConstraintLayout root;

    public final TextView titleView;

    public final TextView messageView;

    public final TextView timerView;

    public final TextView resendView;

    public final TextView helpView;

    /**
     * Stored by the subclass's `setViewModel`.
     */
    protected BuyViewModel mViewModel;

    /**
     * The `root` parameter and field are a `ConstraintLayout` inside the layout; they are separate
     * from the parent passed to `inflate`.
     */
    protected OtpDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, Button cancelButton, CirclePinField pinField, ConstraintLayout root, TextView titleView, TextView messageView, TextView timerView, TextView resendView, TextView helpView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.pinField = pinField;
        this.root = root;
        this.titleView = titleView;
        this.messageView = messageView;
        this.timerView = timerView;
        this.resendView = resendView;
        this.helpView = helpView;
    }

    /**
     * Implemented by the subclass, which keeps the view model and schedules the bindings to rerun.
     */
    public abstract void setViewModel(BuyViewModel ViewModel);

    /**
     * Here `root` is the parent `ViewGroup`. With `attachToRoot` true, the inflated layout is
     * added to it.
     */
    public static OtpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OtpDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Passes the parent and the attach flag straight to `inflateInternal` together with the
        // dialog layout id.
        return ViewDataBinding.<OtpDialogBinding>inflateInternal(inflater, R.layout.dialog_peer_to_peer_funding_otp_verification, root, attachToRoot, component);
    }


}
