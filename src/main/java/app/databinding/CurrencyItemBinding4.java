/*
 * Abstract data-binding holder for a currency row. It keeps two image views and two text views as
 * public final fields and declares two bindable variables: a Currency and a handler that takes a
 * Currency and returns Unit. Concrete subclasses implement the two abstract setters that receive
 * these values.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.teldabex.teldabex.models.walletscreen.Currency;

public abstract class CurrencyItemBinding4 extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView symbolText;
    public final ImageView flagImage;
    public final TextView nameText;

    /**
     * This class never assigns the handler or mCurrency, so only subclasses can read or write
     * them.
     */
    protected Function1<Currency, Unit> mSelectHandler;
    protected Currency mCurrency;

    protected CurrencyItemBinding4(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView iconImage
            , TextView symbolText
            , ImageView flagImage
            , TextView nameText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.symbolText = symbolText;
        this.flagImage = flagImage;
        this.nameText = nameText;
    }
    public abstract void setSelectHandler(Function1<Currency, Unit> selectHandler);

    public abstract void setCurrency(Currency currency);
}
