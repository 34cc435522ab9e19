/*
 * Base binding for a payment-mode list item, with four final view references set once by the
 * constructor and a protected PaymentModeFromServer field. No setter or inflate helper is declared
 * here, so both are left to subclasses and callers.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.walletscreen.PaymentModeFromServer;

public abstract class PaymentModeItemBinding extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView valueText;
    protected PaymentModeFromServer paymentMode;

    protected PaymentModeItemBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

}
