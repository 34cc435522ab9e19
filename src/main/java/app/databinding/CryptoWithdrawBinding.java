/*
 * Declares the view fields for the crypto withdraw layout and builds instances by inflating that
 * layout. The constructor stores each view a concrete subclass passes in, one per field.
 * setViewModel() is left to that subclass, along with the protected viewModel field. inflate()
 * goes through inflateWithComponent() using the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.viewmodel2.CryptoWithdrawViewModel;
import com.teldabex.app.R;

public abstract class CryptoWithdrawBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView actionText;
    public final TextView descriptionText;
    public final TextView errorText;
    public final TextView footerText;
    public final TextView headerText;
    public final Guideline guideline;
    public final ImageView iconImage;
    public final ImageView logoImage;
    /**
     * Set through the abstract setViewModel(); this class only declares it.
     */
    protected CryptoWithdrawViewModel viewModel;

    public final EditText passwordInput;
    public final EditText pinInput;
    public final ConstraintLayout rootLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    protected CryptoWithdrawBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout
            , Button actionButton
            , EditText passwordInput
            , TextView headerText
            , EditText pinInput
            , TextView titleText
            , Guideline guideline
            , TextView errorText
            , ImageView iconImage
            , ImageView logoImage
            , TextView descriptionText
            , TextView actionText
            , TextView footerText
            , TextView subtitleText
    ) {
        // localFieldCount tells the base class how many observed fields the subclass tracks.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.actionButton = actionButton;
        this.passwordInput = passwordInput;
        this.headerText = headerText;
        this.pinInput = pinInput;
        this.titleText = titleText;
        this.guideline = guideline;
        this.errorText = errorText;
        this.iconImage = iconImage;
        this.logoImage = logoImage;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
        this.footerText = footerText;
        this.subtitleText = subtitleText;
    }
    @Deprecated
    public static CryptoWithdrawBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The null parent and the false attach flag give a root view that is attached to nothing,
        // so the caller must add it to a window or container itself.
        return (CryptoWithdrawBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_crypto_withdraw, null, false, bindingComponent);
    }

    public static CryptoWithdrawBinding inflate(LayoutInflater inflater) {
        // Goes through the deprecated overload with DataBindingUtil's default component, so the
        // same detached-root rule applies.
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public abstract void setViewModel(CryptoWithdrawViewModel ViewModel);
}
