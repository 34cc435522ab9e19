/*
 * Fills a purchase-history detail layout from one Record: display name, device image, order
 * reference, prices in WNT and USD, quantity with an "x" suffix and formatted shipping info.
 * setRecord stores the record, sets bit 0x1 and calls requestRebind; invalidateAll sets bit 0x2,
 * and executeBindings rewrites all seven bound views whenever either bit is present. The record is
 * not observed, so changes made inside a Record that is already set show only after setRecord or
 * invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.ViewBindings;

public class PurchasedHubHistoryBinding extends PurchaseHistoryDetailsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new android.util.SparseIntArray();
        // These fourteen ids take indices 8 to 21 of the bindings array; indices 0 to 7 are tagged
        // views, with index 0 being the root ConstraintLayout.
        viewsWithIds.put(com.teldabex.app.R.id.toolbar, 8);
        viewsWithIds.put(com.teldabex.app.R.id.textView73, 9);
        viewsWithIds.put(com.teldabex.app.R.id.purchase_details_layout, 10);
        viewsWithIds.put(com.teldabex.app.R.id.guideline8, 11);
        viewsWithIds.put(com.teldabex.app.R.id.textView65, 12);
        viewsWithIds.put(com.teldabex.app.R.id.guideline9, 13);
        viewsWithIds.put(com.teldabex.app.R.id.textView66, 14);
        viewsWithIds.put(com.teldabex.app.R.id.guideline10, 15);
        viewsWithIds.put(com.teldabex.app.R.id.textView67, 16);
        viewsWithIds.put(com.teldabex.app.R.id.guideline11, 17);
        viewsWithIds.put(com.teldabex.app.R.id.textView69, 18);
        viewsWithIds.put(com.teldabex.app.R.id.guideline12, 19);
        viewsWithIds.put(com.teldabex.app.R.id.textView70, 20);
        viewsWithIds.put(com.teldabex.app.R.id.textView75, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public PurchasedHubHistoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the size of the bindings array, one slot for each tagged or id-mapped view from
        // index 0 to 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, viewsWithIds));
    }
    private PurchasedHubHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slot exists, matching onFieldChange always
        // returning false. The toolbar at index 8 is an included layout, so it is wrapped with
        // ToolbarBinding.bind only when its view was found; otherwise the superclass receives
        // null.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (bindings[8]!=null) ? ToolbarBinding.bind((android.view.View) bindings[8]) : null
            );
        // Tags are cleared only on the seven views the binding writes to; the id-mapped views were
        // found by id rather than by tag.
        this.statusText.setTag(null);
        this.statusIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.amountText.setTag(null);
        this.currencyText.setTag(null);
        this.refText.setTag(null);
        this.senderText.setTag(null);
        this.recipientText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Bit 0x2 is the full refresh and 0x1 the record; executeBindings tests the mask 0x3, so
     * either bit alone redraws every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only id 28 is accepted; any other id returns false and leaves the binding unchanged,
        // while a value of the wrong type fails at the cast.
        if (28 == variableId) {
            setRecord((com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse.Data.Record) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRecord(@Nullable com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse.Data.Record Record) {
        this.mRecord = Record;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Flags are copied and cleared under the lock, so a setRecord call during binding leaves 0x1
     * for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldabex.teldabex.models.deviceMint.PurchasedHubHistoryResponse.Data.Record Record = mRecord;
        // record.getQuantity()
        int recordGetQuantitySelf = 0;
        // record.getDeviceImageUrl()
        java.lang.String recordGetDeviceImageUrl = null;
        // record.getDisplayName()
        java.lang.String recordGetDisplayName = null;
        // record.getFormattedPriceInUSD()
        java.lang.String recordGetFormattedPriceInUSD = null;
        // record.getFormattedPriceInWNT()
        java.lang.String recordGetFormattedPriceInWNT = null;
        // record.shippingInfo.formattedInfo
        java.lang.String shippingInfoFormattedInfo = null;
        // record.getQuantity() + "x"
        java.lang.String recordGetQuantitySelfX = null;
        // record.shippingInfo
        com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo recordShippingInfo = null;
        // record.getOrderReference()
        java.lang.String recordGetOrderReference = null;

        // Example: a record with quantity 3 gives "3x". With a null record the locals keep their
        // defaults, so every text is set to null except senderText, which shows "0x" because the
        // int default 0 is still concatenated.
        if ((dirtyFlags & 0x3L) != 0) {
                    if(Record != null) {
                        recordGetFormattedPriceInWNT = Record.getFormattedPriceInWNT();
                        recordGetFormattedPriceInUSD = Record.getFormattedPriceInUSD();
                        recordGetQuantitySelf = Record.getQuantity();
                        recordGetOrderReference = Record.getOrderReference();
                        recordGetDisplayName = Record.getDisplayName();
                        recordShippingInfo = Record.getShippingInfo();
                        recordGetDeviceImageUrl = Record.getDeviceImageUrl();
                    }
                recordGetQuantitySelfX = (recordGetQuantitySelf) + ("x");
                // A record without shipping info leaves recipientText null, which clears it.
                if(recordShippingInfo != null) {
                    shippingInfoFormattedInfo = recordShippingInfo.getFormattedInfo();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.statusText, recordGetDisplayName);
            // ViewBindings.loadImageUrl receives the device image URL, which is null when no
            // record is set.
            ViewBindings.loadImageUrl(this.statusIcon, recordGetDeviceImageUrl);
            TextViewBindingAdapter.setText(this.amountText, recordGetOrderReference);
            TextViewBindingAdapter.setText(this.currencyText, recordGetFormattedPriceInWNT);
            TextViewBindingAdapter.setText(this.refText, recordGetFormattedPriceInUSD);
            TextViewBindingAdapter.setText(this.senderText, recordGetQuantitySelfX);
            TextViewBindingAdapter.setText(this.recipientText, shippingInfoFormattedInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
