/*
 * Abstract data-binding base that holds only eleven views of a payment summary layout as final
 * fields. It declares no variable or setter, so values reach these views only through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentSummaryBinding extends ViewDataBinding {

    public final Button actionButton;
    public final TextView amountText;
    public final TextView captionText;
    public final LinearLayout detailsLayout;
    public final ImageView iconView;
    public final TextView labelText;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final Button secondaryButton;
    public final TextView statusText;
    public final TextView valueText;

    /**
     * The two Button parameters sit at different positions: actionButton is fifth and
     * secondaryButton is last. Several TextView parameters are also next to each other. The order
     * must stay in step with the calling subclass, because a swap still compiles.
     */
    protected PaymentSummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView primaryText, TextView secondaryText, LinearLayout detailsLayout, TextView labelText, Button actionButton, TextView valueText, ImageView iconView, TextView captionText, TextView amountText, TextView statusText, Button secondaryButton) {
        super(bindingComponent, root, localFieldCount);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.detailsLayout = detailsLayout;
        this.labelText = labelText;
        this.actionButton = actionButton;
        this.valueText = valueText;
        this.iconView = iconView;
        this.captionText = captionText;
        this.amountText = amountText;
        this.statusText = statusText;
        this.secondaryButton = secondaryButton;
    }
}
