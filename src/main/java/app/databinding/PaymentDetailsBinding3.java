/*
 * Abstract data-binding holder for a payment details layout with three linear containers, eleven
 * text views and two buttons, all kept as public final fields. It declares no bindable variables
 * and no setters. The constructor only forwards the component, root and local field count to
 * ViewDataBinding and stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PaymentDetailsBinding3 extends ViewDataBinding {
    public final LinearLayout detailsContainer;
    public final LinearLayout summaryContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView feeText;
    public final TextView totalText;
    public final TextView statusText;
    public final TextView dateText;
    public final TextView timeText;
    public final TextView amountText;
    public final TextView addressText;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final LinearLayout footerContainer;

    /**
     * Arguments are positional, so a subclass must pass the views in exactly this order; swapping
     * two TextViews still compiles but binds each field to the wrong view.
     */
    protected PaymentDetailsBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout detailsContainer
            , LinearLayout summaryContainer
            , TextView titleText
            , TextView subtitleText
            , TextView labelText
            , TextView valueText
            , TextView feeText
            , TextView totalText
            , TextView statusText
            , TextView dateText
            , TextView timeText
            , TextView amountText
            , TextView addressText
            , Button primaryButton
            , Button secondaryButton
            , LinearLayout footerContainer
    ) {
        // The local field count tells ViewDataBinding how many observable slots a subclass may
        // register; this class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.detailsContainer = detailsContainer;
        this.summaryContainer = summaryContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.feeText = feeText;
        this.totalText = totalText;
        this.statusText = statusText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.amountText = amountText;
        this.addressText = addressText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footerContainer = footerContainer;
    }

}
