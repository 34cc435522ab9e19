/*
 * Binds the update-location card, mapping its icon, label, description and proceed button into the
 * CardItemBinding fields and keeping the root ConstraintLayout. There are no variables or observed
 * fields, so a rebind only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class UpdateLocationBinding extends CardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so a pending rebind is reported until invalidateAll narrows it to
     * bit 0.
     */
    private long dirtyFlags = -1;
        static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.locationIcon, 1);
        sViewsWithIds.put(R.id.updateLocationLabel, 2);
        sViewsWithIds.put(R.id.updateLocationDesc, 3);
        sViewsWithIds.put(R.id.updateLocationProceedButton, 4);
    }
    public UpdateLocationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 5 slots holds the root at 0 and the four ids from sViewsWithIds at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UpdateLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types at those slots. The 0 means no local fields are
        // observed.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (Button) bindings[4]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Clearing the flags is the entire rebind here, after which hasPendingBindings returns
            // false.
            this.dirtyFlags = 0;
        }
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
    public void invalidateAll() {
        synchronized(this) {
            // Marks the binding dirty before scheduling executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {

        boolean variableSet = true;
            // Returns true for any variable id without storing the value.
            return variableSet;
    }
}
