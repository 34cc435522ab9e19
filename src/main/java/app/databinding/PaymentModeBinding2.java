/*
 * Binds one CryptoPaymentMode to a row layout, writing its currency code, image URL and title into
 * three views through a two-bit dirty-flag cycle. setMode, or setVariable with id 15, stores the
 * mode and sets bit 0x1, and invalidateAll sets 0x2. Whenever either bit is set, executeBindings
 * reads the mode once and writes all three views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

import com.teldabex.app.R;

public class PaymentModeBinding2 extends PaymentModeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the fee view is found by id, at slot 4. Slots 1 to 3 are tagged views whose tags
        // the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.fee, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PaymentModeBinding2(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentModeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4, the fee view, is passed to the base, but no value is written to it in this
        // class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout is kept only so its tag can be cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means a full refresh. The 0x3 mask covers it, so the first pass writes all
                // three views even before any mode is set.
                dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 15 is the id that setMode notifies with; every other id returns false.
        if (15 == variableId) {
            setMode((com.teldabex.teldabex.models.CryptoPaymentMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the mode, sets bit 0x1, notifies listeners of property 15 and schedules a rebind. The
     * views change only when executeBindings runs.
     */
    public void setMode(@Nullable com.teldabex.teldabex.models.CryptoPaymentMode Mode) {
        this.paymentMode = Mode;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setMode during the pass marks them
        // again for another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.teldabex.teldabex.models.CryptoPaymentMode Mode = this.paymentMode;
        java.lang.String paymentModeValueTitle = null;
        java.lang.String paymentModeCurrencyCode = null;
        java.lang.String paymentModeImage = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null mode, all three values stay null and are still passed on, to the
                // text adapter and to ViewBindings.loadImage.
                if (Mode != null) {
                    // read Mode.title
                    paymentModeValueTitle = Mode.getTitle();
                    // read Mode.imageUrlPng
                    paymentModeImage = Mode.getImageUrlPng();
                    // read Mode.currencyCode
                    paymentModeCurrencyCode = Mode.getCurrencyCode();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Note the pairing: titleText receives the currency code, while valueText receives the
            // title.
            TextViewBindingAdapter.setText(this.titleText, paymentModeCurrencyCode);
            ViewBindings.loadImage(this.iconImage, paymentModeImage);
            TextViewBindingAdapter.setText(this.valueText, paymentModeValueTitle);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mode
        flag 1 (0x2L): null
    flag mapping end*/
}
