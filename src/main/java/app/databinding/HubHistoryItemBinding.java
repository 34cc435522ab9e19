/*
 * Holds the date, amount and status views of one purchased-hub history row. Subclasses receive the
 * record and a click handler through the abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.functions.Function1;

import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse;

import kotlin.Unit;

public abstract class HubHistoryItemBinding extends ViewDataBinding {

    public final TextView dateView;

    public final TextView amountView;

    public final TextView statusView;

    /**
     * The record the row shows, stored by the subclass's `setRecord`.
     */
    protected PurchasedHubHistoryResponse.Data.Record mRecord;

    /**
     * Handler stored by `setOnClick`, with the row record as its argument.
     */
    protected Function1<PurchasedHubHistoryResponse.Data.Record, Unit> mOnClick;

    protected HubHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateView, TextView amountView, TextView statusView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateView = dateView;
        this.amountView = amountView;
        this.statusView = statusView;
    }

    /**
     * Implemented by the subclass, which stores the record and schedules the views to refresh.
     */
    public abstract void setRecord(PurchasedHubHistoryResponse.Data.Record Record);

    /**
     * The click handler is given the row's record and returns a Unit.
     */
    public abstract void setOnClick(Function1<PurchasedHubHistoryResponse.Data.Record, Unit> OnClick);


}
