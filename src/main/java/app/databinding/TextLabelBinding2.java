/*
 * Binds a header layout with one TextView and no variables; the constructors map and cast two
 * slots, and the rest manage a single dirty bit that invalidateAll sets and executeBindings clears
 * without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class TextLabelBinding2 extends PinHeaderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the label is listed; slot 0 is filled with the root layout.
        sViewsWithIds.put(R.id.text_label, 1);
    }

    private long dirtyFlags = -1;
    public TextLabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 2 slots: 0 for the root, 1 for text_label.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TextLabelBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor assigns headerLayout from slot 0, so it must be a ConstraintLayout.
        // The cast throws otherwise.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
        );
        // Clears the root's tag before setRootTag stores this binding on it, so the view can later
        // be mapped back to this binding.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only clears the flag, making hasPendingBindings false.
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
        // Reports true for any id, though no object is kept.
        return true;
    }
}
