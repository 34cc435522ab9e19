/*
 * Binds one funding detail row. It shows the formatted amount and the wallet address, and hides
 * the body when the address is empty. The setters for the callback and the detail store the value,
 * mark a dirty bit and request a rebind. `executeBindings` then updates the texts when the detail
 * bit or the full-rebind bit is set. It attaches the click listener only on a full rebind. A click
 * on the address label arrives in `onItemClick`, which passes the detail's wallet address to the
 * callback's `onCopyAddress`.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.dialog.TransactionDetailDialog;
import listeners.ClickListener;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transactiondetail.FundingDetail;

public class FundingDetailBinding2 extends FundingDetailBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Built once in the constructor and attached to the address label during the first full
     * rebind.
     */
    private final View.OnClickListener mCallback2;
    // bit 0: callback, bit 1: funding detail, bit 2: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wallet_title, 4);
        sViewsWithIds.put(R.id.guideline23, 5);
        sViewsWithIds.put(R.id.amount_detail_row, 6);
        sViewsWithIds.put(R.id.amount_title, 7);
        sViewsWithIds.put(R.id.guideline25, 8);
    }

    public FundingDetailBinding2(DataBindingComponent bindingComponent, View root) {
        // Nine slots are used; slots 0 to 3 have no entry in the id table and are found by their
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9
                , sIncludes, sViewsWithIds));
    }

    private FundingDetailBinding2(DataBindingComponent bindingComponent,
                                  View root, Object[] bindings) {
        // The argument order must match the `FundingDetailBinding` constructor; each slot is cast
        // to its view type.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[6],
                (TextView) bindings[7]
                , (TextView) bindings[3], (Guideline) bindings[5],
                (Guideline) bindings[8],
                (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[1]
                , (TextView) bindings[4], (TextView) bindings[2]);
        // Clears the binding tags that `mapBindings` used to find the tagged views.
        this.amountText.setTag(null);
        this.endGuide.setTag(null);
        this.footerLayout.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Creates the listener with this binding as its `ClickCallback` and id 1. `onItemClick`
        // receives that id as its first argument and does not check it.
        mCallback2 = new ClickListener(this, 1);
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
        synchronized (this) {
            // 4 is the full-rebind bit, so the next rebind sets the texts and attaches the click
            // listener.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 19 is the callback and id 38 is the funding detail; any other id returns false.
        if (19 == variableId) {
            setCallback((TransactionDetailDialog.TransactionDetailListener) variable);
        } else if (38 == variableId) {
            setFundingDetail((FundingDetail) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCallback(TransactionDetailDialog.TransactionDetailListener Callback) {
        // Sets bit 1, which is outside the 6 mask. The texts are therefore not redrawn, and
        // `onItemClick` reads the new callback when the next click happens.
        this.mCallback = Callback;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setFundingDetail(FundingDetail FundingDetail) {
        // Bit 2 falls inside the 6 mask, so the texts and body visibility are recomputed on the
        // next rebind.
        this.mFundingDetail = FundingDetail;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void onItemClick(int callbackArg_0, android.view.View callbackArg_1) {
        // localize variables for thread safety
        TransactionDetailDialog.TransactionDetailListener presenter = mCallback;
        FundingDetail presenterFundingDetail = mFundingDetail;

        boolean presenterBoolean = presenter != null;
        boolean presenterFundingDetailBoolean = presenterFundingDetail != null;

        // A click does nothing unless both the callback and the detail are set.
        if (presenterBoolean) {
            if (presenterFundingDetailBoolean) {

                presenter.onCopyAddress(presenterFundingDetail.getWalletAddress());
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FundingDetail fundingDetail = mFundingDetail;

        java.lang.String fundingDetailFormattedAmount = null;
        boolean fundingDetailIsWalletAddressEmpty = false;
        int fundingDetailIsWalletAddressEmptyViewGONEViewVISIBLE = 0;
        java.lang.String fundingDetailFormattedWalletAddress = null;

        // 6 is 2 and 4 together: a new detail or a full rebind.
        if ((dirtyFlags & 6L) != 0) {

            // With a null detail, both texts become null and the empty flag stays false. The body
            // then stays VISIBLE.
            if (fundingDetail != null) {
                // read fundingDetail.formattedWalletAddress
                fundingDetailFormattedWalletAddress = fundingDetail.getFormattedWalletAddress();
                // read fundingDetail.formattedAmount()
                fundingDetailFormattedAmount = fundingDetail.formattedAmount();
                // read fundingDetail.isWalletAddressEmpty()
                fundingDetailIsWalletAddressEmpty = fundingDetail.isWalletAddressEmpty();
            }
            if ((dirtyFlags & 6L) != 0) {
                if (fundingDetailIsWalletAddressEmpty) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            // read fundingDetail.isWalletAddressEmpty() ? View.GONE : View.VISIBLE
            fundingDetailIsWalletAddressEmptyViewGONEViewVISIBLE = fundingDetailIsWalletAddressEmpty ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 6L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, fundingDetailFormattedAmount);
            this.bodyLayout.setVisibility(fundingDetailIsWalletAddressEmptyViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.labelText, fundingDetailFormattedWalletAddress);
        }
        // The listener is attached only when bit 4 is set, which happens on `invalidateAll`; later
        // detail updates leave it in place.
        if ((dirtyFlags & 4L) != 0) {
            this.labelText.setOnClickListener(mCallback2);
        }
    }
}
