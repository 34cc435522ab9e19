/*
 * Binds one PaymentMode to a row. The title goes to amountText, the description goes to nameText
 * (shown only when the mode reports a description), and the icon resource id goes to logoImage.
 * setPaymentMode sets dirty bit 0x1 and invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock and rewrites all four view properties whenever either bit is set.
 * Nothing observable is watched, so a change inside the model appears only after the mode is set
 * again or everything is invalidated.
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
import com.teldabex.teldabex.models.PaymentMode;

public class PaymentModeBinding4 extends PaymentModeItemBinding2  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the fee view is found by id, at slot 4. Slots 1 to 3 hold tagged views and slot 0
        // holds the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fee, 4);
    }
    // views
    @NonNull
    private final LinearLayout mRoot;

    public PaymentModeBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root, the three tagged views and the fee view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PaymentModeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        this.nameText.setTag(null);
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.logoImage.setTag(null);
        this.amountText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the value replaces the all-ones start with the invalidate bit, which
                // mask 0x3 in executeBindings picks up.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the id setPaymentMode passes to notifyPropertyChanged. Any other id
        // returns false.
        if (15 == variableId) {
            setPaymentMode((PaymentMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPaymentMode(@Nullable PaymentMode paymentMode) {
        this.paymentMode = paymentMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean paymentModeHasDescription = false;
        java.lang.String paymentModeDescription = null;
        java.lang.String paymentModeTitle = null;
        int paymentModeHasDescriptionViewVISIBLEViewGONE = 0;
        // The model is copied locally so every read below uses the same instance.
        PaymentMode paymentMode = this.paymentMode;
        int paymentModeIcon = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stand: no description, so nameText becomes GONE,
                // both texts are null and the icon id is 0.
                if (paymentMode != null) {
                    // read paymentMode.hasDescription
                    paymentModeHasDescription = paymentMode.hasDescription();
                    // read paymentMode.title
                    paymentModeTitle = paymentMode.getTitle();
                    // read paymentMode.icon
                    paymentModeIcon = paymentMode.getIcon();
                    // read paymentMode.description
                    paymentModeDescription = paymentMode.getDescription();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(paymentModeHasDescription) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // read paymentModeHasDescription ? View.VISIBLE : View.GONE
            paymentModeHasDescriptionViewVISIBLEViewGONE = ((paymentModeHasDescription) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // The text and the visibility are written together, so a description can still be set
            // on nameText while it is hidden.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, paymentModeDescription);
            this.nameText.setVisibility(paymentModeHasDescriptionViewVISIBLEViewGONE);
            // The icon is passed as a resource id; it is 0 when no model is set.
            app.util.ViewBindings.setImageResourceId(this.logoImage, paymentModeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, paymentModeTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): paymentMode
        flag 1 (0x2L): null
        flag 2 (0x4L): paymentMode.hasDescription() ? View.VISIBLE : View.GONE
        flag 3 (0x8L): paymentMode.hasDescription() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
