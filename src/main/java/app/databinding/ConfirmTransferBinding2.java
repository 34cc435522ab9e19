/*
 * Binds an eight-slot dialog layout with no variables. The public constructor maps the view tree
 * into an array, and the private one casts the slots into the base class's fields. The remaining
 * methods only track one dirty bit: invalidateAll sets it and requests a rebind, executeBindings
 * clears it without touching a view, and hasPendingBindings reports whether it is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class ConfirmTransferBinding2 extends DialogConfirmOrCloseP2pOrderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids to slots 1 to 7; slot 0 is not listed and holds the root ScrollView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 1);
        sViewsWithIds.put(R.id.cancel_icon, 2);
        sViewsWithIds.put(R.id.confirm_transfer_label, 3);
        sViewsWithIds.put(R.id.confirm_transfer_desc, 4);
        sViewsWithIds.put(R.id.confirm_button, 5);
        sViewsWithIds.put(R.id.progressLayout, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    private final ScrollView mboundView0;

    private long dirtyFlags = -1;
    public ConfirmTransferBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConfirmTransferBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so slot 2 comes
        // first; a slot whose view has another type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.Button) bindings[1]
                , (android.widget.Button) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (com.airbnb.lottie.LottieAnimationView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        );
        // The root stays in this class rather than the base; setRootTag then stores this binding
        // on the root view so it can be found from that view.
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return !(dirtyFlags == 0);
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int fieldId, Object object) {
        // Accepts any id and reports true, but stores nothing, because there are no variables.
        return true;
    }
}
