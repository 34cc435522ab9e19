/*
 * Binds a transaction details screen. A TransactionDetails object fills text rows and a status
 * icon and colour, and it is split into per-kind detail objects for five included section
 * bindings. A listener object receives clicks from two buttons and is also passed to two of the
 * includes. Each setter stores its variable, sets a dirty bit and requests a rebind.
 * executeBindings later takes and clears the bits, updates only the views whose inputs changed,
 * and then runs every included binding. Changes raised by the includes arrive through
 * onFieldChange, and hasPendingBindings and invalidateAll also reach into all five includes.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import app.dialog.TransactionDetailDialog;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import listeners.ClickListener;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactiondetail.FundingDetail;
import com.teldabex.teldabex.models.transactiondetail.P2PDetail;
import com.teldabex.teldabex.models.transactiondetail.StakingDetail;
import com.teldabex.teldabex.models.transactiondetail.TransactionDetails;
import com.teldabex.teldabex.models.transactiondetail.TransferDetail;
import com.teldabex.teldabex.models.transactiondetail.WithdrawalDetail;

public class TransactionDetailLayoutBinding extends TransactionDetailBindingBase implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The view at binding index 8 contains five included layouts, and their bindings take
        // slots 11 to 15 of the array mapBindings returns, in the order listed.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(8, new String[]{"view_crypto_fund_section", "view_crypto_withdrawal_section", "view_peer_to_peer_section", "view_staking_section", "view_user_transfer_section"}, new int[]{11, 12, 13, 14, 15}, new int[]{R.layout.view_crypto_fund_section, R.layout.view_crypto_withdrawal_section, R.layout.view_peer_to_peer_section, R.layout.view_staking_section, R.layout.view_user_transfer_section});
        // These views are located by resource id rather than by binding tag, and they take slots
        // 16 to 30.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.teldabex.app.R.id.imageView24, 16);
        sViewsWithIds.put(com.teldabex.app.R.id.transaction_details_header, 17);
        sViewsWithIds.put(com.teldabex.app.R.id.date_detail_row, 18);
        sViewsWithIds.put(com.teldabex.app.R.id.date_title, 19);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline20, 20);
        sViewsWithIds.put(com.teldabex.app.R.id.type_detail_row, 21);
        sViewsWithIds.put(com.teldabex.app.R.id.type_title, 22);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline21, 23);
        sViewsWithIds.put(com.teldabex.app.R.id.status_detail_row, 24);
        sViewsWithIds.put(com.teldabex.app.R.id.status_title, 25);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline34, 26);
        sViewsWithIds.put(com.teldabex.app.R.id.transaction_id_detail_row, 27);
        sViewsWithIds.put(com.teldabex.app.R.id.transaction_id_title, 28);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline35, 29);
        sViewsWithIds.put(com.teldabex.app.R.id.action_container, 30);
    }

    private final NestedScrollView scrollView;
    /**
     * Bit layout: 1 transfer, 2 withdrawal, 4 fund, 8 staking and 16 peer-to-peer section changed,
     * 32 view model set, 64 transaction details set, and 128 full rebind.
     */
    private long mDirtyFlags;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public TransactionDetailLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // There are 31 slots: 0 is the root scroll view, 1 to 10 are tagged views, 11 to 15 are
        // include bindings and 16 to 30 are the id-registered views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }

    private TransactionDetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, which matches localFieldIds 0 to 4 handled
        // in onFieldChange.
        super(bindingComponent, root, 5
                , (LinearLayout) bindings[30]
                , (TextView) bindings[3]
                , (Button) bindings[10]
                , (FundingDetailBinding) bindings[11]
                , (WithdrawalDetailBinding) bindings[12]
                , (ConstraintLayout) bindings[18]
                , (TextView) bindings[19]
                , (TextView) bindings[4]
                , (Guideline) bindings[20]
                , (Guideline) bindings[23]
                , (Guideline) bindings[26]
                , (Guideline) bindings[29]
                , (ImageView) bindings[16]
                , (P2PDetailBinding) bindings[13]
                , (ConstraintLayout) bindings[8]
                , (Button) bindings[9]
                , (StakingDetailBinding) bindings[14]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[6]
                , (TextView) bindings[17]
                , (ConstraintLayout) bindings[27]
                , (TextView) bindings[28]
                , (TextView) bindings[7]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[21]
                , (TextView) bindings[22]
                , (TextView) bindings[5]
                , (TransferDetailBinding) bindings[15]
        );
        this.mDirtyFlags = -1L;
        // Registering each include as contained in this binding makes its rebind requests go
        // through this one.
        setContainedBinding(this.amountInclude);
        // Clearing these tags removes the markers that mapBindings used to locate the views.
        this.titleText.setTag(null);
        this.shareButton.setTag(null);
        setContainedBinding(this.statusInclude);
        this.dateText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        setContainedBinding(this.p2pInclude);
        this.footerLayout.setTag(null);
        this.footerButton.setTag(null);
        setContainedBinding(this.summaryInclude);
        this.badgeImage.setTag(null);
        this.feeText.setTag(null);
        this.rowOneValue.setTag(null);
        this.rowTwoLabel.setTag(null);
        this.rowThreeValue.setTag(null);
        setContainedBinding(this.noteInclude);
        setRootTag(root);
        // Each listener carries a source id that comes back to onItemClick, so one method serves
        // both buttons. The listeners are attached in executeBindings only on a full rebind.
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // This replaces the -1 with 128 and invalidates the includes, so the first pass binds
        // every view.
        invalidateAll();
    }

    /**
     * Only field id 0 marks the section dirty. Returning true makes the library schedule a rebind,
     * and false ignores the change. executeBindings never tests these section bits: they only keep
     * mDirtyFlags nonzero so a pass runs, and the includes are executed on every pass anyway.
     */
    private boolean onChangeFundSection(FundingDetailBinding viewCryptoFundSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWithdrawalSection(WithdrawalDetailBinding viewCryptoWithdrawalSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePeerToPeerSection(P2PDetailBinding viewPeerToPeerSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeStakingSection(StakingDetailBinding viewStakingSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeTransferSection(TransferDetailBinding viewUserTransferSection, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot the include is observed under, and any id outside 0 to 4 is
        // ignored by returning false.
        switch (localFieldId) {
            case 0:
                return onChangeTransferSection((TransferDetailBinding) object, fieldId);
            case 1:
                return onChangeWithdrawalSection((WithdrawalDetailBinding) object, fieldId);
            case 2:
                return onChangeFundSection((FundingDetailBinding) object, fieldId);
            case 3:
                return onChangeStakingSection((StakingDetailBinding) object, fieldId);
            case 4:
                return onChangePeerToPeerSection((P2PDetailBinding) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 19 and 38 are the same ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, which tells the caller the variable was not taken.
        if (19 == variableId) {
            setViewModel((TransactionDetailDialog.TransactionDetailListener) variable);
        } else if (38 == variableId) {
            setTransactionDetails((TransactionDetails) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(TransactionDetailDialog.TransactionDetailListener ViewModel) {
        // Only the dirty bits are guarded by the lock; the field itself is written before the lock
        // is taken.
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setTransactionDetails(TransactionDetails TransactionDetails) {
        this.mTransactionDetails = TransactionDetails;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(38);
        // A rebind is requested after the listeners are notified, so the views update on the next
        // pass, not inside this call.
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg0) {
        TransactionDetailDialog.TransactionDetailListener viewModel;
        switch (sourceId) {
            // Source 1 comes from mCallback1, which is attached to footerButton, and source 2 from
            // mCallback2, which is attached to shareButton.
            case 1:
                viewModel = this.mViewModel;
                // A click that arrives before a view model is set, or after it is cleared, does
                // nothing.
                if ((viewModel != null ? true : false)) {
                    viewModel.onSecondaryAction();
                    return;
                }
                return;
            case 2:
                viewModel = this.mViewModel;
                if ((viewModel != null ? true : false)) {
                    viewModel.onClose();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during this
            // pass sets bits for the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        TransactionDetailDialog.TransactionDetailListener viewModel = this.mViewModel;
        TransactionDetails transactionDetails = this.mTransactionDetails;
        int transactionDetailsStatusIcon = 0;
        FundingDetail fundingDetail = null;
        WithdrawalDetail withdrawalDetail = null;
        String transactionDetailsFormattedDate = null;
        String transactionDetailsStatusLabel = null;
        TransferDetail transactionDetailsTransferDetail = null;
        int transactionDetailsStatusTextColor = 0;
        String transactionDetailsReference = null;
        String transactionDetailsTransactionAmount = null;
        String transactionDetailsTransactionTypeText = null;
        P2PDetail transactionDetailsP2PDetail = null;
        StakingDetail transactionDetailsStakingDetail = null;
        // 192: transaction details changed or full rebind; 160: view model changed or full rebind
        if ((dirtyFlags & 192) != 0) {
            // If the details are null, every local keeps null or 0, so the text views are cleared
            // and each include receives null.
            if (transactionDetails != null) {
                transactionDetailsFormattedDate = transactionDetails.getFormattedDate();
                transactionDetailsStatusLabel = transactionDetails.getStatusLabel();
                transactionDetailsTransferDetail = transactionDetails.getTransferDetail();
                transactionDetailsStatusTextColor = transactionDetails.getStatusTextColor();
                transactionDetailsReference = transactionDetails.getReference();
                transactionDetailsTransactionAmount = transactionDetails.getTransactionAmount();
                transactionDetailsTransactionTypeText = transactionDetails.getTransactionTypeText();
                transactionDetailsStatusIcon = transactionDetails.getStatusIcon();
                fundingDetail = transactionDetails.getFundingDetail();
                withdrawalDetail = transactionDetails.getWithdrawalDetail();
                transactionDetailsP2PDetail = transactionDetails.getP2PDetail();
                transactionDetailsStakingDetail = transactionDetails.getStakingDetail();
            }
            // The value is used as a colour resource and turned into an ARGB colour for the
            // current context. A value of 0 skips the lookup and is passed straight to
            // setTextColor as the colour 0.
            if (transactionDetailsStatusTextColor != 0) {
                transactionDetailsStatusTextColor = ContextCompat.getColor(getRoot().getContext(), transactionDetailsStatusTextColor);
            }
        }
        // The two listeners never change after construction, so they are attached only when the
        // full-rebind bit is set.
        if ((dirtyFlags & 128) != 0) {
            this.shareButton.setOnClickListener(this.mCallback2);
            this.footerButton.setOnClickListener(this.mCallback1);
        }
        if ((dirtyFlags & 192) != 0) {
            TextViewBindingAdapter.setText(this.titleText, transactionDetailsTransactionAmount);
            this.amountInclude.setFundingDetail(fundingDetail);
            this.statusInclude.setWithdrawal(withdrawalDetail);
            TextViewBindingAdapter.setText(this.dateText, transactionDetailsFormattedDate);
            this.p2pInclude.setP2PDetail(transactionDetailsP2PDetail);
            ViewBindings.showOperationSection(this.footerLayout, transactionDetails);
            this.summaryInclude.setStakingDetail(transactionDetailsStakingDetail);
            ViewBindings.setImageResourceId(this.badgeImage, transactionDetailsStatusIcon);
            TextViewBindingAdapter.setText(this.feeText, transactionDetailsStatusLabel);
            // feeText and rowTwoLabel both show the status label in the same resolved colour.
            this.feeText.setTextColor(transactionDetailsStatusTextColor);
            TextViewBindingAdapter.setText(this.rowOneValue, transactionDetailsReference);
            TextViewBindingAdapter.setText(this.rowTwoLabel, transactionDetailsStatusLabel);
            this.rowTwoLabel.setTextColor(transactionDetailsStatusTextColor);
            TextViewBindingAdapter.setText(this.rowThreeValue, transactionDetailsTransactionTypeText);
            this.noteInclude.setTransferDetail(transactionDetailsTransferDetail);
        }
        // For example, setViewModel sets 32, and 32 & 160 is nonzero while 32 & 192 is 0, so only
        // these two calls run. setTransactionDetails sets 64, which reaches the 192 block but not
        // this one.
        if ((dirtyFlags & 160) != 0) {
            this.amountInclude.setCallback(viewModel);
            this.statusInclude.setHandler(viewModel);
        }
        // The includes run on every pass after their variables above are set, so their views
        // reflect the values from this pass.
        ViewDataBinding.executeBindingsOn(this.amountInclude);
        ViewDataBinding.executeBindingsOn(this.statusInclude);
        ViewDataBinding.executeBindingsOn(this.p2pInclude);
        ViewDataBinding.executeBindingsOn(this.summaryInclude);
        ViewDataBinding.executeBindingsOn(this.noteInclude);
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own bits are checked under the lock, and the includes are asked only
        // after the lock is released.
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.amountInclude.hasPendingBindings() || this.statusInclude.hasPendingBindings() || this.p2pInclude.hasPendingBindings() || this.summaryInclude.hasPendingBindings() || this.noteInclude.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment is enough because bit 128 enters every branch of executeBindings,
            // so no other pending bit needs to be kept.
            this.mDirtyFlags = 128L;
        }
        // Bit 128 does not reach the included views, so each include is invalidated as well.
        this.amountInclude.invalidateAll();
        this.statusInclude.invalidateAll();
        this.p2pInclude.invalidateAll();
        this.summaryInclude.invalidateAll();
        this.noteInclude.invalidateAll();
        requestRebind();
    }
}
