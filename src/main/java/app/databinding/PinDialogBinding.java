/*
 * Holds the views of a PIN entry dialog for the base class and binds no data. Every child view is
 * located by id and handed to the base constructor, and only the root FrameLayout has its tag
 * cleared. The flags exist only so that hasPendingBindings() reports the first pass:
 * invalidateAll() sets bit 1, and executeBindings() clears it without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.SquarePinField;
import com.teldabex.app.R;

public class PinDialogBinding extends SquarePinBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // Ids fill slots 1 to 8 of the nine in mapBindings(), leaving slot 0 for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header, 1);
        sViewsWithIds.put(R.id.title_container, 2);
        sViewsWithIds.put(R.id.cancel_btn, 3);
        sViewsWithIds.put(R.id.desc_text, 4);
        sViewsWithIds.put(R.id.pin_field, 5);
        sViewsWithIds.put(R.id.forgotPinTextView, 6);
        sViewsWithIds.put(R.id.biometric, 7);
        sViewsWithIds.put(R.id.fingerPrintImageView, 8);
    }
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public PinDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includedLayouts, sViewsWithIds));
    }
    private PinDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the base class in its parameter order, not in slot order: slot 7 comes
        // first and slot 2 comes last.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[7]
                , (Button) bindings[3]
                , (TextView) bindings[4]
                , (ImageView) bindings[1]
                , (ImageView) bindings[8]
                , (TextView) bindings[6]
                , (SquarePinField) bindings[5]
                , (TextView) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to apply. Clearing the flags makes hasPendingBindings() report no pending work
            // afterwards.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value would work here, since no code in this class reads individual
            // bits.
            this.mDirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {

        return true;
    }

}
