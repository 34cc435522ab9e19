/*
 * Binds a static appeal dialog layout that has no variables. The constructor locates ten views
 * through ViewDataBinding.mapBindings, keeps the root ScrollView itself and hands the other nine
 * to the SubmitAppealDialogBinding base. Because nothing is bound, the dirty-flag cycle only marks
 * the layout as stale, reports that work is pending, and clears the flag when executeBindings
 * runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class AppealBinding extends SubmitAppealDialogBinding {

    /**
     * No included layouts, so null is passed to mapBindings for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root view and has no
        // entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appealCard, 1);
        sViewsWithIds.put(R.id.teldabex_logo, 2);
        sViewsWithIds.put(R.id.message_outline, 3);
        sViewsWithIds.put(R.id.appealTitle, 4);
        sViewsWithIds.put(R.id.arrow_drop_down, 5);
        sViewsWithIds.put(R.id.socialMediaCard, 6);
        sViewsWithIds.put(R.id.phoneDialCard, 7);
        sViewsWithIds.put(R.id.unreachable_buyer_text, 8);
        sViewsWithIds.put(R.id.continue_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScroll;

    public AppealBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 sizes the bindings array: the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AppealBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order, so the slot
        // numbers jump around. Each cast must match the view type at that slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (com.teldabex.teldabex.views.CustomCard) bindings[7]
            , (com.teldabex.teldabex.views.CustomCard) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            );
        this.rootScroll = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag left after mapping; setRootTag then attaches this binding to root
        // so it can be looked up from the view.
        this.rootScroll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value, which is assigned before the constructor
                // body calls this, with the single flag 0x1.
                dirtyFlags = 0x1L;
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

    /**
     * Stores nothing for any id, and every call reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the flags under the lock, so hasPendingBindings turns false; no view is written.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
