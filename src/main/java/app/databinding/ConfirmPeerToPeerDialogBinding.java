/*
 * Gives typed access to the views of the peer-to-peer confirmation dialog layout and inflates that
 * layout. Both inflate methods end in inflateInternal with R.layout.dialog_confirm_peer_to_peer;
 * the three-argument form supplies DataBindingUtil's default component. The result is cast to this
 * abstract type. The constructor only hands setup to ViewDataBinding and stores each of the
 * twenty-one views as given. No bindable variables or setters are declared here, so values reach
 * these views only through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public abstract class ConfirmPeerToPeerDialogBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountLabel;
    @NonNull
    public final android.widget.TextView amountRow;
    @NonNull
    public final android.widget.TextView amountValue;
    @NonNull
    public final android.widget.TextView feeLabel;
    @NonNull
    public final android.widget.TextView feeRow;
    @NonNull
    public final android.widget.ImageView closeIcon;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout detailsLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final android.widget.TextView confirmText;
    @NonNull
    public final android.widget.TextView cancelText;
    @NonNull
    public final android.widget.Button confirmButton;
    @NonNull
    public final android.widget.TextView totalValue;
    @NonNull
    public final android.widget.TextView feeValue;
    @NonNull
    public final android.widget.ImageView leadingIcon;
    @NonNull
    public final android.widget.ImageView trailingIcon;
    /**
     * The loading indicator is a Lottie animation view rather than a platform widget, so the
     * Lottie library must be present for the layout to inflate.
     */
    @NonNull
    public final com.airbnb.lottie.LottieAnimationView loadingAnimation;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.TextView hintText;

    protected ConfirmPeerToPeerDialogBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView amountLabel
        , android.widget.TextView amountRow
        , android.widget.TextView amountValue
        , android.widget.TextView feeLabel
        , android.widget.TextView feeRow
        , android.widget.ImageView closeIcon
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , androidx.constraintlayout.widget.ConstraintLayout detailsLayout
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.TextView confirmText
        , android.widget.TextView cancelText
        , android.widget.Button confirmButton
        , android.widget.TextView totalValue
        , android.widget.TextView feeValue
        , android.widget.ImageView leadingIcon
        , android.widget.ImageView trailingIcon
        , com.airbnb.lottie.LottieAnimationView loadingAnimation
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.TextView statusText
        , android.widget.TextView hintText
    ) {
        // Arguments are positional, so a subclass must pass the views in exactly this order. Two
        // views of the same type, for example amountRow and amountValue, can be swapped without
        // any compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.amountLabel = amountLabel;
        this.amountRow = amountRow;
        this.amountValue = amountValue;
        this.feeLabel = feeLabel;
        this.feeRow = feeRow;
        this.closeIcon = closeIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsLayout = detailsLayout;
        this.footerLayout = footerLayout;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.confirmButton = confirmButton;
        this.totalValue = totalValue;
        this.feeValue = feeValue;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.loadingAnimation = loadingAnimation;
        this.contentLayout = contentLayout;
        this.statusText = statusText;
        this.hintText = hintText;
    }

    @NonNull
    public static ConfirmPeerToPeerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated view is added to root;
        // otherwise root only supplies layout parameters, and it may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ConfirmPeerToPeerDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The bindingComponent may be null. The cast throws ClassCastException if inflateInternal
        // returns a binding of another type.
        return (ConfirmPeerToPeerDialogBinding) inflateInternal(inflater, R.layout.dialog_confirm_peer_to_peer, root, attachToRoot, bindingComponent);
    }

}
