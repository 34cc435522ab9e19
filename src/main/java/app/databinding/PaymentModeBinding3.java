/*
 * Binds a PaymentModeFromServer to a payment-mode row showing its name, description and icon.
 * setPaymentMode sets bit 1 in mDirtyFlags and requests a rebind, while invalidateAll sets bit 2.
 * executeBindings takes and clears the flags and, when either bit is set, writes all three values
 * together. The constructor ends with invalidateAll, so the first pass fills the row.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.walletscreen.PaymentModeFromServer;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

public class PaymentModeBinding3 extends PaymentModeItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The fee view has an id but no bound expression. It is mapped to slot 4 so the
        // constructor can pass it to the parent, and this class never updates it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fee, 4);
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout rootLayout;

    public PaymentModeBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The five slots are: root layout 0, icon 1, value 2, title 3, fee 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, final Object error, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 15 is handled; any other id returns false.
        if (15 == variableId) {
            setPaymentMode((PaymentModeFromServer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPaymentMode(@Nullable PaymentModeFromServer paymentMode) {
        this.paymentMode = paymentMode;
        // The lock keeps this update from racing the read-and-clear in executeBindings.
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String paymentName;
        String description;
        int paymentIcon;
        PaymentModeFromServer paymentMode;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        paymentMode = this.paymentMode;
        paymentName = null;
        description = null;
        paymentIcon = 0;

        // A null payment mode leaves both texts null and the icon id 0, and the views are still
        // written with those values.
        if ((dirtyFlags & 3L) != 0L && paymentMode != null) {
            {
                paymentName = paymentMode.getName();
                description = paymentMode.getDescription();
                // The int returned by setIcon is passed as the resource id for iconImage.
                paymentIcon = paymentMode.setIcon();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The description fills titleText and the name fills valueText.
            TextViewBindingAdapter.setText(this.titleText, description);
            ViewBindings.setImageResourceId(this.iconImage, paymentIcon);
            TextViewBindingAdapter.setText(this.valueText, paymentName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR, so a pending bit 1 is replaced by bit 2. Both bits
            // are handled by the same mask, so nothing is skipped.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private PaymentModeBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,
                (TextView) bindings[3]
                // fee
                ,
                (TextView) bindings[4]
                ,
                (ImageView) bindings[1]
                ,
                (TextView) bindings[2]);
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
