/*
 * Declares the view fields and inflate entry points for the P2P transfer confirmation dialog; a
 * concrete subclass fills the fields by passing mapped views to the protected constructor. Callers
 * obtain the binding through inflate, which delegates to ViewDataBinding.inflateInternal with the
 * dialog layout resource, and then reach views directly through the public final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public abstract class ConfirmP2pTransferDialogBindingBase extends ViewDataBinding {

    public final Button closeButton;

    public final Button confirmButton;

    public final CheckBox confirmTransferCheckBox;

    public final TextView confirmTransferDesc;

    public final TextView confirmTransferLabel;

    public final ImageView moneyTransferImage;

    /**
     * This is a Lottie animation view, not a platform ProgressBar, so code that drives it must use
     * the Lottie animation API.
     */
    public final LottieAnimationView progressBar;

    public final ConstraintLayout progressLayout;

    public final TextView transferMadeText;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
     * passes 0.
     */
    protected ConfirmP2pTransferDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton, Button confirmButton, CheckBox confirmTransferCheckBox, TextView confirmTransferDesc, TextView confirmTransferLabel, ImageView moneyTransferImage, LottieAnimationView progressBar, ConstraintLayout progressLayout, TextView transferMadeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.confirmTransferCheckBox = confirmTransferCheckBox;
        this.confirmTransferDesc = confirmTransferDesc;
        this.confirmTransferLabel = confirmTransferLabel;
        this.moneyTransferImage = moneyTransferImage;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.transferMadeText = transferMadeText;
    }

    /**
     * Uses the app-wide default component from DataBindingUtil; passing attachToRoot as true adds
     * the inflated view to root.
     */
    public static ConfirmP2pTransferDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Serves callers that pass a component explicitly; the cast narrows the generic result to this
     * base type.
     */
    @Deprecated
    public static ConfirmP2pTransferDialogBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ConfirmP2pTransferDialogBindingBase)ViewDataBinding.<ConfirmP2pTransferDialogBindingBase>inflateInternal(inflater, R.layout.dialog_confirm_p2p_payment_transfer, root, attachToRoot, component);
    }

}
