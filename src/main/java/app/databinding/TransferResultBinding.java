/*
 * Fills a transfer success dialog from an InitiateTransferResponse.TransferResponse and hands taps
 * on its confirm button to a Kotlin no-argument function. Bit 0x1 marks a new response, 0x2 a new
 * dismiss function and 0x4 a full refresh. executeBindings reads and clears the bits, writes three
 * text views when 0x1 or 0x4 is set, and attaches the click listener only on a full refresh. A tap
 * goes from the button through a ClickListener with source id 1 into onItemClick, which calls the
 * function stored at that moment.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.transfer.InitiateTransferResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import listeners.ClickListener;

public class TransferResultBinding extends TransferSuccessDialogBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 9 hold views found by id that carry no bound value.
        sViewsWithIds.put(R.id.imageView25, 5);
        sViewsWithIds.put(R.id.textView42, 6);
        sViewsWithIds.put(R.id.textView46, 7);
        sViewsWithIds.put(R.id.textView77, 8);
        sViewsWithIds.put(R.id.textView78, 9);
    }

    private final ConstraintLayout mRootView;
    private final View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1L;

    public TransferResultBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots: 0 for the root, 1 to 4 for bound views, 5 to 9 for id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private TransferResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (Button) bindings[4], (TextView) bindings[1], (ImageView) bindings[5], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[9], (TextView) bindings[3]);
        this.titleText.setTag(null);
        this.confirmButton.setTag(null);
        this.amountText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first pass has a listener to attach.
        mCallback = new ClickListener(this, 1);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 15 takes the response and 23 the dismiss function; the raw Function0 cast does not
        // check the type argument.
        if (15 == variableId) {
            setTransferResponse((InitiateTransferResponse.TransferResponse) variable);
        } else if (23 == variableId) {
            setDismissListener((Function0) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTransferResponse(InitiateTransferResponse.TransferResponse TransferResponse) {
        this.mTransferResponse = TransferResponse;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public void setDismissListener(Function0<Unit> OnRetry) {
        this.mDismissListener = OnRetry;
        synchronized (this) {
            // Bit 0x2 drives no view update, because onItemClick reads mDismissListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(final int sourceId, View callbackArg_0) {
        final Function0<Unit> cache_mOnRetry = mDismissListener;

        // A null function turns the tap into a no-op; sourceId is not examined, since the only
        // listener is created with id 1.
        if (cache_mOnRetry != null ? true : false) {
            {
                cache_mOnRetry.invoke();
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
        final InitiateTransferResponse.TransferResponse cache_mTransferResponse = mTransferResponse;
        String formattedAmount = null;
        String transactionCharge = null;
        String successDescription = null;

        // A null response leaves all three strings null, so a full refresh before any response is
        // set writes null to the title, amount and fee views.
        if ((dirtyFlags & 0x5L) != 0L && cache_mTransferResponse != null) {
            transactionCharge = cache_mTransferResponse.getTransactionCharge();
            successDescription = cache_mTransferResponse.getSuccessDescription();
            formattedAmount = cache_mTransferResponse.getFormattedAmount();
        }
        // Example: after setTransferResponse, 0x1 & 0x5 = 0x1, so the texts are rewritten; after
        // setDismissListener alone, 0x2 & 0x5 = 0 and no text view is touched.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, successDescription);
            TextViewBindingAdapter.setText(this.amountText, formattedAmount);
            TextViewBindingAdapter.setText(this.feeText, transactionCharge);
        }
        // Only invalidateAll sets 0x4, so the listener is attached during the first pass that the
        // constructor starts, and again after any later full refresh.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.confirmButton.setOnClickListener(mCallback);
        }
    }
}
