/*
 * Holds references to the purchase history details views, the included toolbar binding and the
 * Record being shown, for a subclass that implements setRecord. The constructor only stores the
 * views it receives, and its parameter order differs from the field order. The static inflate
 * methods inflate activity_purchase_history_details without a parent and cast the result to this
 * type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse;

/**
 * Binding for the purchase history details screen.
 */
public abstract class PurchaseHistoryDetailsBinding extends ViewDataBinding {

    /**
     * Not assigned in this class, so it stays null until a subclass sets it.
     */
    protected PurchasedHubHistoryResponse.Data.Record mRecord;

    public final TextView amountText;
    public final TextView currencyText;
    public final LinearLayout detailsLayout;
    public final Guideline guidelineBottom;
    public final Guideline guidelineCenter;
    public final Guideline guidelineEnd;
    public final Guideline guidelineStart;
    public final Guideline guidelineTop;
    public final TextView noteText;
    public final TextView refText;
    public final TextView senderText;
    public final TextView recipientText;
    public final ImageView statusIcon;
    public final TextView statusText;
    public final TextView timeText;
    public final TextView totalText;
    /**
     * This is the binding of the included toolbar layout, not a view; the toolbar's views are
     * reached through it.
     */
    public final ToolbarBinding toolbar;
    public final TextView typeText;
    public final TextView feeText;
    public final TextView dateText;
    public final TextView methodText;

    /**
     * Arguments are assigned by name, so callers must pass views in this parameter order, not in
     * field order. For example, statusIcon comes after amountText and the five guidelines.
     */
    protected PurchaseHistoryDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView amountText, Guideline guidelineBottom, Guideline guidelineCenter, Guideline guidelineEnd, Guideline guidelineStart, Guideline guidelineTop, ImageView statusIcon, TextView currencyText, TextView noteText, TextView refText, LinearLayout detailsLayout, TextView senderText, TextView recipientText, TextView statusText, TextView timeText, TextView totalText, TextView typeText, TextView feeText, TextView dateText, TextView methodText, ToolbarBinding toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.guidelineBottom = guidelineBottom;
        this.guidelineCenter = guidelineCenter;
        this.guidelineEnd = guidelineEnd;
        this.guidelineStart = guidelineStart;
        this.guidelineTop = guidelineTop;
        this.statusIcon = statusIcon;
        this.currencyText = currencyText;
        this.noteText = noteText;
        this.refText = refText;
        this.detailsLayout = detailsLayout;
        this.senderText = senderText;
        this.recipientText = recipientText;
        this.statusText = statusText;
        this.timeText = timeText;
        this.totalText = totalText;
        this.typeText = typeText;
        this.feeText = feeText;
        this.dateText = dateText;
        this.methodText = methodText;
        this.toolbar = toolbar;
    }

    public abstract void setRecord(com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse.Data.Record record);

    /**
     * Delegates to the two-argument overload, passing the component returned by DataBindingUtil.getDefaultComponent().
     */
    public static PurchaseHistoryDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchaseHistoryDetailsBinding inflate(LayoutInflater inflater, Object component) {
        // Passing a null parent with attachToParent false returns a detached root, so layout
        // params from a parent are not applied. The cast throws ClassCastException if the layout
        // yields another binding type.
        return (PurchaseHistoryDetailsBinding)inflateInternal(inflater, R.layout.activity_purchase_history_details, null, false, component);
    }
}
