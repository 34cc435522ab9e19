/*
 * Shows the title of one VerificationMode in a single TextView under a LinearLayout root. setMode
 * stores the mode, sets bit 0x1 and calls requestRebind; invalidateAll sets bit 0x2;
 * executeBindings, on seeing either bit, writes mode.getTitle() to modeText.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class VerificationModeBinding extends VerificationModeBaseBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * With no id map, both views are located by their binding tags, the root at index 0 and
     * modeText at index 1, which gives the array size 2 passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VerificationModeBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }
    private VerificationModeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the mode object is not observed, so a title change inside
        // the same VerificationMode shows only after setMode or invalidateAll.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.modeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
        // Only id 15 is handled; any other id returns false.
        if (15 == variableId) {
            setMode((com.teldabex.teldabex.models.VerificationMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted and leads to a null title in executeBindings, which clears modeText.
     */
    public void setMode(@Nullable com.teldabex.teldabex.models.VerificationMode Mode) {
        this.mVerificationMode = Mode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags under the lock lets a setMode call made during binding set
        // 0x1 again for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.teldabex.teldabex.models.VerificationMode Mode = mVerificationMode;
        java.lang.String ModegetTitle = null;
        // mode.getTitle()
        java.lang.String ModegetTitle1 = null;

        // Example: right after construction the flags are 0x2, and 0x2 & 0x3 is nonzero, so the
        // title is written even though no mode has been set yet, which puts null in modeText.
        if ((dirtyFlags & 0x3L) != 0) {
                    if(Mode != null) {
                        ModegetTitle1 = Mode.getTitle();
                    }
                ModegetTitle = ModegetTitle1;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.modeText, ModegetTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
