/*
 * Concrete binding for one transaction-history row that fills inherited view fields from a
 * TransactionRecord and forwards row clicks to a listener function. Each setter stores its value,
 * sets a bit in dirtyFlags under the instance lock and requests a rebind; executeBindings then
 * takes and clears those bits in one locked step and redraws only what they cover. The click
 * listener is attached to the row only on a full rebind, which the constructor triggers through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.NumberUtil;
import app.util.ViewBindings;
import listeners.ClickListener;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactionhistory.TransactionRecord;

@SuppressWarnings("unchecked")
public class TransactionRecordItemBinding2 extends TransactionItemBinding implements ClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding expression to their slots in the array built by
     * mapBindings; slots 7 to 10 are filled this way and cast in the private constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // bit 1: listener, bit 2: record, bit 4: full rebind
    private long dirtyFlags = -1L;
    @NonNull
    private final View.OnClickListener viewClickListener;

    static {
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.constraintLayout5, 8);
        sViewsWithIds.put(R.id.transaction_state_icon, 9);
        sViewsWithIds.put(R.id.amount_to_receive_text, 10);
    }

    public TransactionRecordItemBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an array of 11 views, which the private
        // constructor then casts slot by slot to the expected types.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 22 and 39 are accepted; any other id returns false so the caller knows the
        // variable is not part of this layout, and a value of the wrong type fails the cast.
        if (22 == variableId) {
            setListener((kotlin.jvm.functions.Function1<TransactionRecord, kotlin.Unit>) variable);
        } else {
            if (39 != variableId) {
                return false;
            }
            setRecord((TransactionRecord) variable);
        }
        return true;
    }

    @Override
    public void setListener(@Nullable kotlin.jvm.functions.Function1<TransactionRecord, kotlin.Unit> Listener) {
        // onItemClick reads this field at click time, and no view depends on it, so only bit 1 is
        // marked.
        this.clickListener = Listener;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setRecord(@Nullable TransactionRecord Record) {
        this.transactionRecord = Record;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // Both fields are read at click time, so a record replaced after binding is the one
        // passed; with no listener the click does nothing, and a null record is passed on as null.
        kotlin.jvm.functions.Function1<TransactionRecord, kotlin.Unit> listener = this.clickListener;
        TransactionRecord record = this.transactionRecord;
        boolean listenerSet = listener != null;
        if (listenerSet) {
            listener.invoke(record);
        }
    }

    @Override
    protected void executeBindings() {
        long dirty;
        // Taking and clearing the bits together under the lock means a setter that runs during
        // this pass sets fresh bits for the next pass instead of having them wiped.
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TransactionRecord record = this.transactionRecord;
        // Mask 6 is nonzero when either the record changed or a full rebind was requested, so both
        // cases lead to the same text and color updates.
        long recordDirty = dirty & 6L;
        int currencyColor = 0;
        String channel;
        String operationType;
        Double transactionTimeStamp;
        String currencyCode;
        int amountColor;
        int signColor;
        String formattedAmount;
        String sign;
        if (recordDirty != 0L) {
            boolean credit;
            boolean currencyCredit;
            Double amount;
            if (record != null) {
                credit = record.isCredit();
                channel = record.getChannel();
                currencyCredit = record.isCredit();
                operationType = record.returnFormattedOperationType();
                transactionTimeStamp = record.getTransactionTimeStamp();
                currencyCode = record.getCurrencyCode();
                sign = record.plusMinusSign();
                amount = record.getAmount();
            } else {
                currencyCredit = false;
                amount = null;
                channel = null;
                operationType = null;
                transactionTimeStamp = null;
                currencyCode = null;
                sign = null;
                credit = false;
            }
            if (recordDirty != 0L) {
                long creditFlags;
                long extraFlags;
                if (credit) {
                    creditFlags = dirty | 0x10L;
                    extraFlags = 256L;
                } else {
                    creditFlags = dirty | 8L;
                    extraFlags = 128L;
                }
                dirty = creditFlags | extraFlags;
            }
            if ((dirty & 6L) != 0L) {
                dirty |= currencyCredit ? 64L : 32L;
            }
            TextView amountView = this.statusText;
            amountColor = credit ? ViewDataBinding.getColorFromResource(amountView, R.color.green)
                    : ViewDataBinding.getColorFromResource(amountView, R.color.red);
            signColor = credit ? ViewDataBinding.getColorFromResource(this.dateText, R.color.green)
                    : ViewDataBinding.getColorFromResource(this.dateText, R.color.red);
            currencyColor = currencyCredit ? ViewDataBinding.getColorFromResource(this.amountText, R.color.green)
                    : ViewDataBinding.getColorFromResource(this.amountText, R.color.red);
            // A null amount is unboxed to 0 before NumberUtil.floorToDecimals runs; the pattern
            // then prints grouping separators and exactly two decimals in the default locale, so
            // 1234.5 prints as 1,234.50 where comma is the grouping mark.
            formattedAmount = String.format("%,.2f",
                    Double.valueOf(NumberUtil.floorToDecimals(ViewDataBinding.safeUnbox(amount), 2)));
        } else {
            amountColor = 0;
            sign = null;
            formattedAmount = null;
            channel = null;
            operationType = null;
            transactionTimeStamp = null;
            currencyCode = null;
            signColor = 0;
        }
        // The formatted amount goes to statusText and the sign to dateText, each colored by the
        // credit flag, while the currency code goes to amountText.
        if ((6L & dirty) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, currencyCode);
            this.amountText.setTextColor(currencyColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, sign);
            this.dateText.setTextColor(signColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, formattedAmount);
            this.statusText.setTextColor(amountColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, operationType);
            ViewBindings.setShortDateTime(this.timeText, transactionTimeStamp);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.noteText, channel);
        }
        if ((dirty & 4L) != 0L) {
            // Attached only on a full rebind, so in practice once after construction; setListener
            // has no need to re-attach it because onItemClick reads the listener field when the
            // click happens.
            this.rowLayout.setOnClickListener(this.viewClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 replaces any pending bits, and bit 4 alone already makes executeBindings
            // refresh every view and attach the click listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    private TransactionRecordItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[10], (TextView) bindings[1], (ConstraintLayout) bindings[8], (TextView) bindings[6], (ImageView) bindings[7], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[9]);
        // The tags are cleared after mapBindings has read them, and setRootTag then links the root
        // view back to this binding.
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.feeText.setTag(null);
        this.timeText.setTag(null);
        this.rowLayout.setTag(null);
        this.noteText.setTag(null);
        setRootTag(root);
        // Source id 1 is passed back to onItemClick, which does not check it.
        this.viewClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, as the local field count passed up is 0, so there is
        // never a field change to react to.
        return false;
    }
}
