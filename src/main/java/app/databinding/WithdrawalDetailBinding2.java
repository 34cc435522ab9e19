/*
 * Binds a withdrawal detail layout to a WithdrawalDetail and a TransactionDetailDialog listener.
 * Setting the withdrawal marks a bit that makes executeBindings refill four text views from its
 * values and hide the address row when the wallet address is empty. Tapping the address text calls
 * onItemClick through a ClickListener, which hands the wallet address to the handler. The handler
 * is read at tap time, so changing it needs no view refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactiondetail.WithdrawalDetail;

import app.dialog.TransactionDetailDialog;
import listeners.ClickListener;

public class WithdrawalDetailBinding2 extends WithdrawalDetailBinding implements ClickListener.ClickCallback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Reports source id 1; onItemClick does not look at the id because this is the only listener.
     */
    private final View.OnClickListener mCallback0;

    public WithdrawalDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 17-slot array; slots 6 to 16 come from the id table in the static
        // block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WithdrawalDetailBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With no observed fields, the local field count is 0 and onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[5]
                , (androidx.constraintlayout.widget.Guideline) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[3]
        );
        this.amountText.setTag(null);
        this.dateText.setTag(null);
        this.feeText.setTag(null);
        this.statusLayout.setTag(null);
        this.addressLayout.setTag(null);
        this.addressText.setTag(null);
        setRootTag(root);
        mCallback0 = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Variable id 19 is the handler and 38 is the withdrawal; any other id returns false.
        boolean variableSet = true;
        if (19 == variableId) {
            setHandler((TransactionDetailDialog.TransactionDetailListener) variable);
        }
        else if (38 == variableId) {
            setWithdrawal((com.teldabex.teldabex.models.transactiondetail.WithdrawalDetail) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(TransactionDetailDialog.TransactionDetailListener Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setWithdrawal(WithdrawalDetail Withdrawal) {
        this.mWithdrawal = Withdrawal;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    /**
     * The tap is ignored unless both the handler and the withdrawal are non-null. The handler
     * receives the wallet address itself, not the formatted text shown in addressText.
     */
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // handler
        TransactionDetailDialog.TransactionDetailListener handler = mHandler;
        // withdrawal
        WithdrawalDetail withdrawal = mWithdrawal;
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // withdrawal != null
        boolean withdrawalJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            withdrawalJavaLangObjectNull = (withdrawal) != (null);
            if (withdrawalJavaLangObjectNull) {

                handler.onCopyAddress(withdrawal.getWalletAddress());
            }
        }
    }

    /**
     * Executes bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Local Variables
        java.lang.String withdrawalFormattedWalletAddress = null;
         java.lang.String withdrawalFormattedAmountSent = null;
         java.lang.String withdrawalFormattedNetworkFee = null;
         java.lang.String withdrawalNetwork = null;
         int viewsDatabindingVisibilityViewsDatabindingVisibilityWithdrawalIsWalletAddressEmptyViewsVisibleViewsGone = 0;
         boolean withdrawalIsWalletAddressEmpty = false;

        WithdrawalDetail withdrawal = this.mWithdrawal;

        // Runs for a new withdrawal (0x2) or after invalidateAll (0x4). With a null withdrawal,
        // all four texts become null and the empty flag stays false.
        if (((dirtyFlags & 0x6L) != 0)) {

                if (withdrawal != null) {
                    // read withdrawal.formattedWalletAddress
                    withdrawalFormattedWalletAddress = withdrawal.getFormattedWalletAddress();
                    // read withdrawal.formattedAmountSent
                    withdrawalFormattedAmountSent = withdrawal.formattedAmountSent();
                    // read withdrawal.formattedNetworkFee
                    withdrawalFormattedNetworkFee = withdrawal.formattedNetworkFee();
                    // read withdrawal.network
                    withdrawalNetwork = withdrawal.getNetwork();
                    // read withdrawal.walletAddressEmpty
                    withdrawalIsWalletAddressEmpty = withdrawal.isWalletAddressEmpty();
                }
            if((dirtyFlags & 0x6L) != 0) {
                if(withdrawalIsWalletAddressEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read withdrawal.walletAddressEmpty ? View.GONE : View.VISIBLE
            viewsDatabindingVisibilityViewsDatabindingVisibilityWithdrawalIsWalletAddressEmptyViewsVisibleViewsGone = withdrawalIsWalletAddressEmpty ? View.GONE : View.VISIBLE;
        }
        // feeText shows the network, amountText the amount sent, dateText the network fee
        // and addressText the formatted address.
        if ((dirtyFlags & 0x6L) != 0) {
            this.addressLayout.setVisibility(viewsDatabindingVisibilityViewsDatabindingVisibilityWithdrawalIsWalletAddressEmptyViewsVisibleViewsGone);
            TextViewBindingAdapter.setText(this.addressText, withdrawalFormattedWalletAddress);
            TextViewBindingAdapter.setText(this.feeText, withdrawalNetwork);
            TextViewBindingAdapter.setText(this.amountText, withdrawalFormattedAmountSent);
            TextViewBindingAdapter.setText(this.dateText, withdrawalFormattedNetworkFee);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The copy listener is attached only on the invalidate bit, so it is set once on the
            // first pass.
            this.addressText.setOnClickListener(mCallback0);
        }

    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 lies in both the 0x6 and 0x4 masks, so the first pass fills the texts and
            // attaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): withdrawal
        flag 2 (0x4L): null
        flag 3 (0x8L): withdrawal.walletAddressEmpty ? View.GONE : View.VISIBLE
        flag 4 (0x10L): withdrawal.walletAddressEmpty ? View.GONE : View.VISIBLE
    flag mapping end*/

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Row containers, titles and guidelines are found by id and take slots 6 to 16;
        // executeBindings does not touch them.
        sViewsWithIds.put(R.id.network_detail_row, 6);
        sViewsWithIds.put(R.id.network_title, 7);
        sViewsWithIds.put(R.id.guideline22, 8);
        sViewsWithIds.put(R.id.wallet_title, 9);
        sViewsWithIds.put(R.id.guideline23, 10);
        sViewsWithIds.put(R.id.amount_detail_row, 11);
        sViewsWithIds.put(R.id.amount_title, 12);
        sViewsWithIds.put(R.id.guideline25, 13);
        sViewsWithIds.put(R.id.fee_detail_row, 14);
        sViewsWithIds.put(R.id.fee_title, 15);
        sViewsWithIds.put(R.id.guideline26, 16);
    }
}
