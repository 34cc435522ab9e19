/*
 * Base binding for a currency balance row, with five final view references set once by the
 * constructor and two protected variables: a CurrencyBalance and a boxed showAmount flag that may
 * be null. Generated subclasses implement the two abstract setters; no inflate helper is declared
 * here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.walletscreen.CurrencyBalance;

public abstract class CurrencyBalanceBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final TextView subtitleText;
    public final ImageView iconImage;
    public final TextView valueText;
    public final TextView currencyText;
    protected CurrencyBalance balance;
    protected Boolean showAmount;

    protected CurrencyBalanceBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText
            , TextView currencyText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.iconImage = iconImage;
        this.valueText = valueText;
        this.currencyText = currencyText;
    }

    public abstract void setBalance(CurrencyBalance balance);

    public abstract void setShowAmount(Boolean showAmount);

}
