/*
 * Concrete binding for a staking transaction detail block. It fills three text views with the
 * amount, duration and formatted wallet address from a StakingDetail, and makes the address view
 * clickable. setStakingDetail sets dirty bit 0x2 and requests a rebind; executeBindings re-reads
 * the three strings when 0x2 or the invalidate-all bit 0x4 is set, and attaches the click listener
 * only on 0x4. A click goes through ClickListener to onItemClick, which passes the raw wallet
 * address to onCopyAddress when both a listener and a detail are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;
import app.dialog.TransactionDetailDialog;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactiondetail.StakingDetail;

public class StakingDetailBinding2 extends StakingDetailBinding implements ClickListener.ClickCallback {

    /**
     * No included layouts in this block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 12 are found by view id; slots 0 to 3 (the root and three text views) are found
     * through layout tags, cleared in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.duration_detail_row, 4);
        sViewsWithIds.put(R.id.duration_title, 5);
        sViewsWithIds.put(R.id.guideline23, 6);
        sViewsWithIds.put(R.id.wallet_detail_row, 7);
        sViewsWithIds.put(R.id.wallet_title, 8);
        sViewsWithIds.put(R.id.guideline24, 9);
        sViewsWithIds.put(R.id.amount_detail_row, 10);
        sViewsWithIds.put(R.id.amount_title, 11);
        sViewsWithIds.put(R.id.guideline25, 12);
    }

    // listeners
    private final View.OnClickListener mCallback77;

    public StakingDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // 13 slots, 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StakingDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is registered. Arguments are positional and must
        // match StakingDetailBinding's constructor order.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (Guideline) bindings[6]
                , (Guideline) bindings[9]
                , (Guideline) bindings[12]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[2]
        );
        this.amountText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // Created once with source id 1, before invalidateAll; the later 0x4 pass attaches it to
        // feeText.
        mCallback77 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone is enough because both executeBindings sections test it, so all
            // texts and the click listener get set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable slots are registered, so no change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns false for unknown ids so the caller can tell the variable does not belong to
        // this layout; a wrong object type for a known id fails the cast.
        boolean variableSet = true;
        // 19 is the id of the listener variable, 38 the id of stakingDetail
        if (19 == variableId) {
            setListener((TransactionDetailDialog.TransactionDetailListener) variable);
        }
        else if (38 == variableId) {
            setStakingDetail((StakingDetail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStakingDetail(StakingDetail StakingDetail) {
        // Bit 0x2 makes the next pass re-read all three strings; it does not re-attach the click
        // listener, which needs 0x4.
        this.mStakingDetail = StakingDetail;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    /**
     * Only bit 0x1 is set, and no section of executeBindings tests it. Setting the listener
     * therefore rewrites no view; clicks read mViewModel when they happen.
     */
    public void setListener(TransactionDetailDialog.TransactionDetailListener Listener) {
        this.mViewModel = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copy then clear under the lock, so setters called during this pass set bits for the
            // next one.
            mDirtyFlags = 0;
        }
        StringBuilder stakingDetailGetFormattedWalletAddress = null;
        String stakingDetailFormattedAmount = null;
        StakingDetail stakingDetail = mStakingDetail;
        String stakingDetailGetDuration = null;

        // 0x6 means the detail changed (0x2) or everything was invalidated (0x4). Example: after
        // setStakingDetail alone, dirtyFlags is 0x2, so the texts update but the listener block is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {
                    // With a null detail the three strings stay null, and the text views are set
                    // to null.
                    if (stakingDetail != null) {
                        // read stakingDetail.formattedWalletAddress
                        stakingDetailGetFormattedWalletAddress = stakingDetail.getFormattedWalletAddress();
                        // read stakingDetail.formattedAmount()
                        stakingDetailFormattedAmount = stakingDetail.formattedAmount();
                        // read stakingDetail.duration
                        stakingDetailGetDuration = stakingDetail.getDuration();
                    }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, stakingDetailFormattedAmount);
            TextViewBindingAdapter.setText(this.statusText, stakingDetailGetDuration);
            TextViewBindingAdapter.setText(this.feeText, stakingDetailGetFormattedWalletAddress);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // feeText shows the formatted address and also receives the click that copies the raw
            // address.
            this.feeText.setOnClickListener(mCallback77);
        }
    }
    /**
     * Both arguments are ignored. The current listener and detail are read at click time, so
     * values set after binding still apply, and nothing happens if either is null. The listener
     * gets getWalletAddress, not the formatted address shown.
     */
    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        TransactionDetailDialog.TransactionDetailListener listener = mViewModel;
        StakingDetail stakingDetail = mStakingDetail;
        // listener != null
        boolean listenerJavaLangObjectNull = (listener) != (null);
        // stakingDetail != null
        boolean stakingDetailJavaLangObjectNull = (stakingDetail) != (null);
        if (listenerJavaLangObjectNull && stakingDetailJavaLangObjectNull) {
            listener.onCopyAddress(stakingDetail.getWalletAddress());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): stakingDetail
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
