/*
 * Exposes an order details layout's cancel button, status text and icon, and its amount, date,
 * order id and price texts as public final fields. The order data and a click callback come in
 * through two abstract setters, and their subclass implementations can keep them in the two
 * protected fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function0;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse;

public abstract class PendingOrderDetailsBinding extends ViewDataBinding {
    public final Button cancelButton;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView amountText;
    public final TextView dateText;
    public final TextView orderIdText;
    public final TextView priceText;
    protected OrderResponse orderResponse;
    /**
     * A Kotlin no-argument function returning Unit, held for a subclass; running it means calling
     * invoke().
     */
    protected Function0<kotlin.Unit> clickHandler;

    protected PendingOrderDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , Button cancelButton, TextView statusText, ImageView statusIcon
            , TextView amountText, TextView dateText, TextView orderIdText, TextView priceText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.amountText = amountText;
        this.dateText = dateText;
        this.orderIdText = orderIdText;
        this.priceText = priceText;
    }

    public abstract void setOrderResponse(OrderResponse orderResponse);

    public abstract void setClickHandler(Function0<kotlin.Unit> clickHandler);
}
