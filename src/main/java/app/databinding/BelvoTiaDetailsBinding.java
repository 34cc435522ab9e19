/*
 * Binds one BelvoTiaData record onto a scrolling detail screen of eight text views, and keeps bit
 * flags that decide when those views are rewritten. Setting the record marks bit 0x1 and asks for
 * a rebind, and invalidateAll marks bit 0x2. executeBindings takes and clears the flags, pulls
 * every string from the record and its nested ShippingInfo, and writes them to the views. A null
 * record, or a record with no ShippingInfo, leaves the affected views set to null text. The
 * constructor runs mapBindings first, because that result array is what hands each view to the
 * parent class.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.deviceMint.belvoTia.BelvoTiaResponse;
import com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class BelvoTiaDetailsBinding extends BelvoTiaBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout ids of views that take no bound value to slots 9 to 27 of the bindings array;
     * slots 0 to 8 are located through the binding tags in the layout instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imageView21, 9);
        sViewsWithIds.put(R.id.textView60, 10);
        sViewsWithIds.put(R.id.textView63, 11);
        sViewsWithIds.put(R.id.purchase_details_layout, 12);
        sViewsWithIds.put(R.id.textView65, 13);
        sViewsWithIds.put(R.id.guideline13, 14);
        sViewsWithIds.put(R.id.textView66, 15);
        sViewsWithIds.put(R.id.guideline14, 16);
        sViewsWithIds.put(R.id.textView67, 17);
        sViewsWithIds.put(R.id.guideline15, 18);
        sViewsWithIds.put(R.id.textView68, 19);
        sViewsWithIds.put(R.id.guideline16, 20);
        sViewsWithIds.put(R.id.textView69, 21);
        sViewsWithIds.put(R.id.guideline17, 22);
        sViewsWithIds.put(R.id.textView70, 23);
        sViewsWithIds.put(R.id.guideline18, 24);
        sViewsWithIds.put(R.id.textView71, 25);
        sViewsWithIds.put(R.id.constraintLayout4, 26);
        sViewsWithIds.put(R.id.close_btn, 27);
    }

    private final NestedScrollView mScrollView;
    private final TextView mShippingLabel;
    // dirty flag
    private long mDirtyFlags = -1L;

    public BelvoTiaDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 28 is the length of the bindings array, one slot per mapped view: the highest slot
        // index, 27, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    private BelvoTiaDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array positions decide which view becomes which parent field, so the slot numbers here,
        // in sViewsWithIds and in the layout must change together; a view of the wrong type in a
        // slot makes its cast throw ClassCastException.
        super(bindingComponent, root, 0, (Button) bindings[27], (ConstraintLayout) bindings[26], (TextView) bindings[2], (TextView) bindings[5], (Guideline) bindings[14], (Guideline) bindings[16], (Guideline) bindings[18], (Guideline) bindings[20], (Guideline) bindings[22], (Guideline) bindings[24], (ImageView) bindings[9], (TextView) bindings[1], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[4], (LinearLayout) bindings[12], (TextView) bindings[3], (TextView) bindings[10], (TextView) bindings[11], (TextView) bindings[13], (TextView) bindings[15], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[21], (TextView) bindings[23], (TextView) bindings[25]);
        // Clearing the tags removes the binding markers the layout placed on these views now that
        // mapBindings has found them.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mScrollView = (NestedScrollView) bindings[0];
        this.mScrollView.setTag(null);
        // The view in slot 8 has no field in the parent class, so this class keeps it to receive
        // the shipping text.
        this.mShippingLabel = (TextView) bindings[8];
        this.mShippingLabel.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.totalText.setTag(null);
        this.valueText.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first rebind writes every view even before any record
        // is set.
        invalidateAll();
    }

    /**
     * Reports true while any flag bit is set; the read uses the same lock as the setters and
     * executeBindings.
     */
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
            // The full-refresh bit replaces the current bits rather than adding to them, which is
            // enough because 0x2 alone passes the 0x3 check in executeBindings.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * 29 is the only variable id this layout accepts; any other id returns false with no state
     * changed, so the caller can tell the variable does not belong here.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (29 == variableId) {
            setBelvoTiaData((BelvoTiaResponse.BelvoTiaData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setBelvoTiaData(BelvoTiaResponse.BelvoTiaData BelvoTiaData) {
        this.mBelvoTiaData = BelvoTiaData;
        synchronized (this) {
            // Setting the bit under the lock means a bind pass on another thread either sees it or
            // leaves it for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing the flags in one locked step means a setter running during this
            // pass sets bits that survive for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once so every value below comes from the same record, even if another
        // record is set during the pass.
        final BelvoTiaResponse.BelvoTiaData cache_mBelvoTiaData = mBelvoTiaData;
        String displayName = null;
        String formattedTotal = null;
        String orderReference = null;
        String formattedQuantity = null;
        String formattedPrice = null;
        String shippingInfoText = null;
        String estimatedTimeOfDelivery = null;
        String formattedEstimatedDelivery = null;

        // 0x3 covers both the record bit and the full-refresh bit; after invalidateAll, for
        // example, 0x2 & 0x3 = 0x2, which is non-zero, so all strings are fetched.
        if ((dirtyFlags & 0x3L) != 0L) {
            ShippingDetailsResponse.ShippingDetailsData.ShippingInfo shippingInfo = null;
            if (cache_mBelvoTiaData != null) {
                estimatedTimeOfDelivery = cache_mBelvoTiaData.getEstimatedTimeOfDelivery();
                formattedEstimatedDelivery = cache_mBelvoTiaData.getFormattedEstimatedDelivery();
                shippingInfo = cache_mBelvoTiaData.getShippingInfo();
                formattedTotal = cache_mBelvoTiaData.getFormattedTotal();
                orderReference = cache_mBelvoTiaData.getOrderReference();
                displayName = cache_mBelvoTiaData.getDisplayName();
                formattedQuantity = cache_mBelvoTiaData.getFormattedQuantity();
                formattedPrice = cache_mBelvoTiaData.getFormattedPrice();
            }
            // shippingInfo is still null when the record is null, so this one check covers both a
            // missing record and a record without shipping info.
            if (shippingInfo != null) {
                shippingInfoText = shippingInfo.getFormattedInfo();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, displayName);
            TextViewBindingAdapter.setText(this.subtitleText, estimatedTimeOfDelivery);
            TextViewBindingAdapter.setText(this.mShippingLabel, shippingInfoText);
            // The values do not follow the view names: priceText gets the formatted estimated
            // delivery and dateText the order reference.
            TextViewBindingAdapter.setText(this.priceText, formattedEstimatedDelivery);
            TextViewBindingAdapter.setText(this.dateText, orderReference);
            TextViewBindingAdapter.setText(this.totalText, formattedTotal);
            TextViewBindingAdapter.setText(this.valueText, formattedPrice);
            TextViewBindingAdapter.setText(this.amountText, formattedQuantity);
        }
    }
}
