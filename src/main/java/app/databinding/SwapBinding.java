/*
 * Abstract data-binding holder for a swap layout. It keeps a submit button, an icon and five text
 * views as public final fields. Its two bindable variables are a click handler and a swap Data
 * object, which concrete subclasses receive through the two abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.teldabex.teldabex.models.swap.Data;

public abstract class SwapBinding extends ViewDataBinding {
    public final Button submitButton;
    public final TextView rateText;
    public final ImageView coinIcon;
    public final TextView fromText;
    public final TextView toText;
    public final TextView feeText;
    public final TextView statusText;

    protected Function0<Unit> mClickHandler;
    /**
     * This class never reads or assigns either variable; only subclasses use them.
     */
    protected Data mSwapData;

    protected SwapBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button submitButton
            , TextView rateText
            , ImageView coinIcon
            , TextView fromText
            , TextView toText
            , TextView feeText
            , TextView statusText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.rateText = rateText;
        this.coinIcon = coinIcon;
        this.fromText = fromText;
        this.toText = toText;
        this.feeText = feeText;
        this.statusText = statusText;
    }
    /**
     * The handler takes no arguments and returns Unit.
     */
    public abstract void setClickHandler(Function0<Unit> clickHandler);

    /**
     * Abstract; which views display the swap data is decided by the concrete subclass.
     */
    public abstract void setSwapData(Data swapData);
}
