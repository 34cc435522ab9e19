/*
 * Binds one purchased-hub history record to a card with three text views and forwards card clicks
 * to a Kotlin callback. setRecord and setOnClick store their values and set dirty bits. Only the
 * record or a full invalidation updates the text. The click callback and record are read when the
 * card is tapped, so changing the handler needs no view update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PurchasedHubItemBinding extends HubHistoryItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CardView cardView;
    /**
     * Uses source id 1, the single id this binding handles, so onItemClick ignores sourceId.
     */
    private final View.OnClickListener clickListener;
    // bit 0: record, bit 1: click handler, bit 2: invalidate all
    private long dirtyFlags = -1;
        static {
        sIncludes = null;
        // No view ids are mapped, because every view in slots 0 to 3 has a binding.
        sViewsWithIds = null;
    }
    public PurchasedHubItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private PurchasedHubItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
        );
        this.dateView.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.amountView.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
        // Id 28 sets the record and id 22 sets the click handler. Any other id returns false
        // without storing anything.
        if (28 == variableId) {
            setRecord((PurchasedHubHistoryResponse.Data.Record) variable);
        }
        else if (22 == variableId) {
            setOnClick((Function1<PurchasedHubHistoryResponse.Data.Record, Unit> ) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

        @Override
        public void setOnClick(@Nullable Function1<PurchasedHubHistoryResponse.Data.Record, Unit>  onClick) {
        this.mOnClick = onClick;
        synchronized(this) {
            // Bit 1 is not part of either mask in executeBindings, because the handler is read
            // only when a click arrives.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
        @Override
        public void setRecord(@Nullable PurchasedHubHistoryResponse.Data.Record record) {
        this.mRecord = record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final void onItemClick(int sourceId, @Nullable View callbackArg_0) {
        // The current record is passed even when it is null. A null handler means the click does
        // nothing.
        PurchasedHubHistoryResponse.Data.Record record = mRecord;
        Function1<PurchasedHubHistoryResponse.Data.Record, Unit>  onClick = mOnClick;
        boolean onClickRecordJavaLangObjectNull = (onClick) != (null);
        if (onClickRecordJavaLangObjectNull) {
            onClick.invoke(record);
        }
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PurchasedHubHistoryResponse.Data.Record record = mRecord;
        java.lang.String recordDisplayNameWithText = null;
        java.lang.String recordFormattedPurchaseDate = null;
        java.lang.String recordFormattedQuantity = null;

        long dirtyFlagsFinal = dirtyFlags;
        // The mask 0x5 is record or invalidate-all. For example, setRecord sets 0x1 and refreshes
        // only the text, while setOnClick sets 0x2 and updates no view.
        if ((dirtyFlags & 0x5L) != 0) {
            if (record != null) {
                recordFormattedPurchaseDate = record.getFormattedPurchaseDate();
                recordDisplayNameWithText = record.getDisplayNameWithText();
                recordFormattedQuantity = record.getFormattedQuantity();
            }
        }
        if ((dirtyFlagsFinal & 0x5L) != 0) {
            // dateView receives the display name, amountView the purchase date and statusView the
            // quantity. A null record clears all three.
            TextViewBindingAdapter.setText(this.dateView, recordDisplayNameWithText);
            TextViewBindingAdapter.setText(this.amountView, recordFormattedPurchaseDate);
            TextViewBindingAdapter.setText(this.statusView, recordFormattedQuantity);
        }
        // The card listener is attached only on a full invalidation, since it never changes.
        if ((dirtyFlagsFinal & 0x4L) != 0) {
            this.cardView.setOnClickListener(clickListener);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 satisfies both masks, so a full rebind sets both the texts and the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
