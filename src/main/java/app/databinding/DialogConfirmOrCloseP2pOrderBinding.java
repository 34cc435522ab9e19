/*
 * Inflates the dialog_confirm_or_close_p2p_order layout and exposes its icon, confirm and close
 * buttons, title and message texts, loading animation and root layout as public final fields. The
 * three-argument inflate fills in the default binding component and delegates to the four-argument
 * form. That form asks ViewDataBinding.inflateInternal for the binding and casts the result to
 * this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public abstract class DialogConfirmOrCloseP2pOrderBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final Button confirmButton;
    public final Button closeButton;
    public final TextView titleText;
    public final TextView messageText;
    public final LottieAnimationView loadingAnimation;
    public final ConstraintLayout rootLayout;

    protected DialogConfirmOrCloseP2pOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage, Button confirmButton, Button closeButton, TextView titleText
            , TextView messageText, LottieAnimationView loadingAnimation, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.loadingAnimation = loadingAnimation;
        this.rootLayout = rootLayout;
    }

    /**
     * root and attachToRoot behave as in LayoutInflater.inflate: root supplies layout params, and
     * the view is added to it only when attachToRoot is true.
     */
    public static DialogConfirmOrCloseP2pOrderBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogConfirmOrCloseP2pOrderBinding inflate(LayoutInflater inflater,
                                                              ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout is bound to this class; any other binding type for
        // that layout would throw ClassCastException.
        return (DialogConfirmOrCloseP2pOrderBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_confirm_or_close_p2p_order, root, attachToRoot, component);
    }
}
