/*
 * Shows a transfer mode's title and description in two text views under a LinearLayout root.
 * setTransferMode, or setVariable with id 15, stores the object, sets dirty bit 0x1 and requests a
 * rebind. executeBindings reads both strings and writes them into the labels. The constructor's
 * invalidateAll, together with the initial dirty value of -1, makes the first pass set the labels
 * even when no mode has been assigned yet. hasPendingBindings and invalidateAll use the same
 * lock-guarded flag word.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class TransferModeBinding2 extends TransferModeBinding  {

    /**
     * No includes or id-only views: the 3 slots are the root (0) and two tagged text views.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    private static final SparseIntArray VIEWS_WITH_IDS = null;
    private final android.widget.LinearLayout container;
    // dirty flags: 0x1 transferMode, 0x2 invalidate all
    private  long dirtyFlags = -1l;

    public TransferModeBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }
    private TransferModeBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is passed first and slot 1 second, so the base class's field order is the reverse
        // of the layout's tag numbers.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.titleLabel.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.subtitleLabel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 15 is the same number that BalanceBinding2 uses for its balance variable.
        // Within this binding it selects only the transfer mode, and other ids return false.
        if (15 == variableId) {
            setTransferMode((com.teldabex.teldabex.models.TransferMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setTransferMode(com.teldabex.teldabex.models.TransferMode transferMode) {
        this.transferMode = transferMode;
        // The object is stored before the flag is set, so the pass that the flag triggers reads
        // the new mode.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a concurrent setTransferMode
        // triggers a further pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String transferModeDescription = null;
        com.teldabex.teldabex.models.TransferMode transferMode = this.transferMode;
        java.lang.String transferModeTitle = null;

        // With a null transfer mode, both strings stay null and both labels are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (transferMode != null) {
                    // read transferMode.title
                    transferModeTitle = transferMode.getTitle();
                    // read transferMode.description
                    transferModeDescription = transferMode.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // titleLabel receives the title and subtitleLabel the description. Both are refreshed
            // on a mode change (0x1) or on invalidate-all (0x2).
            TextViewBindingAdapter.setText(this.titleLabel, transferModeTitle);
            TextViewBindingAdapter.setText(this.subtitleLabel, transferModeDescription);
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
            // Replacing the flags with 0x2 still refreshes both labels, because 0x2 is inside the
            // 0x3 mask.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
