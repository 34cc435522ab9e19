/*
 * Fills the text views of a layout from a CryptoWithdrawInfo and sends taps on closeButton to a
 * dismiss function. The two setters, also reachable through setVariable ids 29 and 23, store their
 * value and mark bit 0x1 or 0x2; invalidateAll marks 0x4. executeBindings copies and clears the
 * flags under the lock, rewrites every text when 0x1 or 0x4 is set, and attaches the click
 * listener only on 0x4. onItemClick reads the stored dismiss function at tap time, so changing
 * that function needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

public class WithdrawDetailsBinding extends CryptoWithdrawSuccessBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 9 to 23 come from this table. Indexes 0 to 8 have no entry and are found by
        // binding tag, which is why the tags of those nine views are cleared in the constructor.
        sViewsWithIds.put(com.teldabex.app.R.id.imageView6, 9);
        sViewsWithIds.put(com.teldabex.app.R.id.textView16, 10);
        sViewsWithIds.put(com.teldabex.app.R.id.textView21, 11);
        sViewsWithIds.put(com.teldabex.app.R.id.checkBox2, 12);
        sViewsWithIds.put(com.teldabex.app.R.id.textView22, 13);
        sViewsWithIds.put(com.teldabex.app.R.id.system_processing_details, 14);
        sViewsWithIds.put(com.teldabex.app.R.id.checkBox3, 15);
        sViewsWithIds.put(com.teldabex.app.R.id.textView23, 16);
        sViewsWithIds.put(com.teldabex.app.R.id.checkBox4, 17);
        sViewsWithIds.put(com.teldabex.app.R.id.textView24, 18);
        sViewsWithIds.put(com.teldabex.app.R.id.textView25, 19);
        sViewsWithIds.put(com.teldabex.app.R.id.textView27, 20);
        sViewsWithIds.put(com.teldabex.app.R.id.textView29, 21);
        sViewsWithIds.put(com.teldabex.app.R.id.textView31, 22);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline2, 23);
    }
    // views
    private final androidx.core.widget.NestedScrollView scrollContainer;
    // listeners
    private final android.view.View.OnClickListener copyClickListener;

    public WithdrawDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private WithdrawDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not index order. For example,
        // checkBox2 at index 12 is the first argument, and the three CheckBox slots 12, 15 and 17
        // come before the button at index 8.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.CheckBox) bindings[17]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.closeButton.setTag(null);
        this.amountText.setTag(null);
        this.feeText.setTag(null);
        this.addressText.setTag(null);
        this.networkText.setTag(null);
        this.scrollContainer = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.labelText2.setTag(null);
        this.valueText6.setTag(null);
        this.statusText.setTag(null);
        setRootTag(root);
        // listeners
        copyClickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 must stay separate from 0x1 and 0x2 so that executeBindings can tell a full
                // pass, which also attaches the click listener, from a setter's pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 29 carries the withdraw info and id 23 the dismiss function. A value that is not a
        // Function0 throws ClassCastException here; the Unit type argument is not checked at run
        // time.
        if (29 == variableId) {
            setWithdrawInfo((com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse.CryptoWithdrawInfo) variable);
        }
        else if (23 == variableId) {
            setOnDismiss((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnDismiss(@Nullable kotlin.jvm.functions.Function0<kotlin.Unit> OnDismiss) {
        // Marks only 0x2, which executeBindings never tests, so the rebind requested here changes
        // no view. The new function takes effect when onItemClick reads it.
        this.mOnDismiss = OnDismiss;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setWithdrawInfo(@Nullable com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse.CryptoWithdrawInfo WithdrawInfo) {
        // Marks 0x1 so the next pass rewrites every text from this object; setting null clears
        // them all.
        this.mWithdrawInfo = WithdrawInfo;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        java.lang.String withdrawInfoFormattedTransactionFee = null;
        java.lang.String withdrawInfoDestinationWalletAddress = null;
        java.lang.String withdrawInfoFormattedDate = null;
        java.lang.String withdrawInfoNetwork = null;
        java.lang.String withdrawInfoFormattedAmount = null;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once after the flags are cleared. All five strings come from this one snapshot, and
        // a null info leaves all of them null.
        com.teldabex.teldabex.models.cryptowithdraw.CryptoWithdrawResponse.CryptoWithdrawInfo withdrawInfo = this.mWithdrawInfo;

        // Mask 0x5 covers a new info (0x1) and a full invalidate (0x4). For example, a pass after
        // only setOnDismiss has dirtyFlags 0x2, and 0x2 & 0x5 is 0, so the texts are left as they
        // were.
        if ((dirtyFlags & 0x5L) != 0) {
                        if (withdrawInfo != null) {


                            // read withdrawInfo.formattedTransactionFee
                            withdrawInfoFormattedTransactionFee = withdrawInfo.getFormattedTransactionFee();
                            // read withdrawInfo.destinationWalletAddress
                            withdrawInfoDestinationWalletAddress = withdrawInfo.getDestinationWalletAddress();
                            // read withdrawInfo.formattedDate
                            withdrawInfoFormattedDate = withdrawInfo.getFormattedDate();
                            // read withdrawInfo.network
                            withdrawInfoNetwork = withdrawInfo.getNetwork();
                            // read withdrawInfo.formattedAmount
                            withdrawInfoFormattedAmount = withdrawInfo.getFormattedAmount();
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextViewBindingAdapter.setText skips a view whose text already matches. As written,
            // amountText shows the destination address and addressText the fee; feeText and
            // labelText2 both show the formatted amount, and valueText6 and statusText both show
            // the date.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, withdrawInfoDestinationWalletAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.feeText, withdrawInfoFormattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, withdrawInfoFormattedTransactionFee);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.networkText, withdrawInfoNetwork);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText2, withdrawInfoFormattedAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText6, withdrawInfoFormattedDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, withdrawInfoFormattedDate);
        }
        // Runs on the constructor's pass and after any later invalidateAll. Because the listener
        // reads mOnDismiss only when tapped, it need not be reattached when the dismiss function
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.closeButton.setOnClickListener(this.copyClickListener);
        }
    }
    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Copied to a local so the null check and the call use the same function, even if
        // setOnDismiss runs in between. The source id is not examined, and with no function set a
        // tap does nothing.
        kotlin.jvm.functions.Function0<kotlin.Unit> onDismiss = this.mOnDismiss;

        // onDismiss != null
        boolean booleanOnDismissJavaLangObjectNull = (onDismiss) != (null);
        if (booleanOnDismissJavaLangObjectNull) {
                onDismiss.invoke();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawInfo
        flag 1 (0x2L): onDismiss
        flag 2 (0x4L): null
    flag mapping end*/
}
