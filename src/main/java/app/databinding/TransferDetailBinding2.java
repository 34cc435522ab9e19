/*
 * Binds one TransferDetail into a detail row layout: setTransferDetail stores the object and marks
 * it dirty, and executeBindings writes its recipient name and formatted sent amount into two
 * TextViews. No LiveData or observable fields are registered, so the views change only after
 * setTransferDetail, setVariable or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactiondetail.TransferDetail;

public class TransferDetailBinding2 extends TransferDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slots 0 to 2 hold the root and the two tagged text views,
        // and the id-only views take slots 3 to 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recipient_detail_row, 3);
        sViewsWithIds.put(R.id.recipient_title, 4);
        sViewsWithIds.put(R.id.guideline24, 5);
        sViewsWithIds.put(R.id.amount_detail_row, 6);
        sViewsWithIds.put(R.id.amount_title, 7);
        sViewsWithIds.put(R.id.guideline25, 8);
    }
    // bit 0x1: transfer detail, 0x2: full invalidation
    private long mDirtyFlags = -1L;

    public TransferDetailBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 covers slots 0 to 8: the three tagged views plus the six id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TransferDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are declared, which is why onFieldChange below always returns false.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (Guideline) bindings[5]
                , (Guideline) bindings[8]
                , (ConstraintLayout) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
        );
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 alone is enough, because both masks in executeBindings are 0x3 and include it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 is the variable id of the transfer detail. Other ids return false.
        if (38 == variableId) {
            setTransferDetail((TransferDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransferDetail(@Nullable TransferDetail TransferDetail) {
        // Every call, even one with the same object, sets bit 0x1 and schedules a rebind.
        this.transferDetail = TransferDetail;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransferDetail viewModel = this.transferDetail;
        String viewModelAmountSentGet = null;
        String viewModelRecipientNameGet = null;

        // Example: setTransferDetail(null) leaves both strings null, so both texts are cleared. A
        // non-null detail fills amountText with formattedAmountSent and dateText with the
        // recipient name.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelRecipientNameGet = viewModel.getRecipientName();
                    viewModelAmountSentGet = viewModel.formattedAmountSent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.amountText, viewModelAmountSentGet);
            TextViewBindingAdapter.setText(this.dateText, viewModelRecipientNameGet);
        }
    }
}
