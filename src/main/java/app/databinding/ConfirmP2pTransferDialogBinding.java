/*
 * Binds the P2P transfer confirmation dialog layout to typed view fields without any data
 * variables. The public constructor asks ViewDataBinding.mapBindings for a ten-slot array. The
 * private constructor casts each slot and hands nine views to ConfirmP2pTransferDialogBindingBase,
 * keeping the ScrollView root private here. The dirty-flag long is the only mutable state:
 * invalidateAll sets it and schedules a rebind, and executeBindings just clears it because no
 * expressions are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.teldabex.app.R;

public class ConfirmP2pTransferDialogBinding extends ConfirmP2pTransferDialogBindingBase {

    /**
     * There are no included layouts, so mapBindings receives null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is reserved for the root, so
        // close_btn lands in slot 1 and becomes closeButton below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.money_transfer_image, 2);
        sViewsWithIds.put(R.id.confirm_transfer_label, 3);
        sViewsWithIds.put(R.id.confirm_transfer_desc, 4);
        sViewsWithIds.put(R.id.confirmTransferCheckBox, 5);
        sViewsWithIds.put(R.id.transferMadeText, 6);
        sViewsWithIds.put(R.id.confirm_button, 7);
        sViewsWithIds.put(R.id.progressLayout, 8);
        sViewsWithIds.put(R.id.progressBar, 9);
    }

    private final ScrollView scrollRoot;
    private long dirtyFlags;

    public ConfirmP2pTransferDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 10 must be one more than the highest slot used, 9, because slot 0 holds the
        // root and slots 1–9 hold the id views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ConfirmP2pTransferDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example
        // slot 7 is cast to Button and passed as confirmButton, while slot 9 is cast to
        // LottieAnimationView and passed as progressBar.
        super(bindingComponent, root, 0, (Button) bindings[1], (Button) bindings[7], (CheckBox) bindings[5]
            , (TextView) bindings[4], (TextView) bindings[3], (ImageView) bindings[2], (LottieAnimationView) bindings[9]
            , (ConstraintLayout) bindings[8], (TextView) bindings[6]);
        // All bits are set so the binding reads as pending until invalidateAll below narrows the
        // flags to 0x1.
        dirtyFlags = -1L;
        this.scrollRoot = (ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

}
