package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.core.EmptyResult;
import app.callbacks.OneArgFunction;
import com.teldabex.teldabex.models.walletscreen.Currency;

/**
 * Holds the views of one currency row plus the Currency shown and the handler called with it.
 */
public abstract class CurrencyItemBinding4 extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView symbolText;
    public final ImageView flagImage;
    public final TextView nameText;

    /**
     * Assigned through setSelectHandler and setCurrency, which subclasses implement.
     */
    protected OneArgFunction<Currency, EmptyResult> mSelectHandler;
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
    public abstract void setSelectHandler(OneArgFunction<Currency, EmptyResult> selectHandler);

    public abstract void setCurrency(Currency currency);
}
