/*
 * Base binding for a payment-mode row, holding four final view references and a protected
 * CryptoPaymentMode field. It declares no setter or inflate helper, so how the field is written is
 * left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.CryptoPaymentMode;

public abstract class PaymentModeBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView valueText;
    protected CryptoPaymentMode paymentMode;

    protected PaymentModeBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
    }

}
