/*
 * Binds a verified flag to the enabled state of five views on a sign-in PIN screen and hosts an
 * included loader layout binding. setVerified() stores the value, sets bit 2 and requests a
 * rebind. executeBindings() takes and clears the flags, enables the five views when the flag is
 * false or null and disables them when it is true, then runs the loader's bindings.
 * hasPendingBindings() and invalidateAll() also forward to the loader, so the two bindings refresh
 * together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.poovam.pinedittextfield.CirclePinField;
import com.teldabex.app.R;

public class WelcomeSignInBinding extends OtpVerifyBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(16);
        // The view at slot 0 includes loader_layout, whose binding is placed in slot 6 and handed
        // to the base class as a LoaderLayoutBinding.
        includedLayouts.setIncludes(0, new String[]{"loader_layout"}, new int[]{6}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 7 to 15; slots 1 to 5 hold bound views located by tag, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.teldabex_icon, 7);
        sViewsWithIds.put(R.id.welcome_text, 8);
        sViewsWithIds.put(R.id.textView10, 9);
        sViewsWithIds.put(R.id.siginin_text, 10);
        sViewsWithIds.put(R.id.invalid_password_bg, 11);
        sViewsWithIds.put(R.id.error_info_text, 12);
        sViewsWithIds.put(R.id.diff_user_text, 13);
        sViewsWithIds.put(R.id.tour_guide_session_timeout_layout, 14);
        sViewsWithIds.put(R.id.close_btn, 15);
    }
    /**
     * Starts with every bit set so the first pass applies everything. Bit 1 is the loader binding
     * changing, bit 2 is verified, and bit 4 is the full refresh that invalidateAll() requests.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout mboundView0;
    public WelcomeSignInBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, sViewsWithIds));
    }
    private WelcomeSignInBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1, where the other bindings pass 0, matches the single field id 0
        // that onFieldChange() handles.
        super(bindingComponent, root, 1
                , (Button) bindings[15]
                , (TextView) bindings[13]
                , (CirclePinField) bindings[1]
                , (TextView) bindings[12]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (LoaderLayoutBinding) bindings[6]
                , (TextView) bindings[10]
                , (TextView) bindings[4]
                , (TextView) bindings[9]
                , (LinearLayout) bindings[14]
                , (TextView) bindings[8]
                , (ImageView) bindings[7]
        );
        this.pinField.setTag(null);
        this.timerText.setTag(null);
        this.logoImage.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the loader binding's container.
        setContainedBinding(this.loaderBinding);
        this.hintText.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 with 4 alone, so the first pass sets the enabled state from the
        // current verified value, where null means enabled.
        invalidateAll();
    }

    @Override
    public void setVerified(Boolean Verified) {
        this.mVerified = Verified;
        synchronized(this) {
            // Bit 2 alone matches the 6 mask, so the next pass recomputes the enabled state.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Boolean Verified = this.mVerified;

        boolean verifiedBoolean = false;
        boolean nVerified = false;

        if ((dirtyFlags & 6) != 0) {

                // read verified

            verifiedBoolean = ViewDataBinding.safeUnbox(Verified);
            // safeUnbox turns a null Boolean into false, so null and false both enable the views.
            // For example, setVerified(true) gives verifiedBoolean true and nVerified false, which
            // disables all five.
            nVerified = !verifiedBoolean;
        }
        if ((dirtyFlags & 6) != 0) {

            this.pinField.setEnabled(nVerified);
            this.timerText.setEnabled(nVerified);
            this.logoImage.setEnabled(nVerified);
            this.backIcon.setEnabled(nVerified);
            this.hintText.setEnabled(nVerified);
        }
        // Runs on every pass whatever the flags are, so a loader change (bit 1, which is outside
        // the 6 mask) is applied here and not through this layout's own views.
        ViewDataBinding.executeBindingsOn(this.loaderBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the loader counts as pending here, even when this binding's own flags
        // are 0.
        if (this.loaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment drops any earlier bits and keeps only 4, which the 6 mask in executeBindings() still
            // matches. The loader is refreshed through its own invalidateAll().
            this.mDirtyFlags = 4L;
        }
        this.loaderBinding.invalidateAll();
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoaderBinding((AnimationBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoaderBinding(AnimationBinding LoaderBinding, int fieldId) {
        // Only field id 0 on the loader sets bit 1 and returns true; any other field id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 34 is accepted, the same id that setVerified() passes to
        // notifyPropertyChanged(); any other id returns false.
        if (34 == variableId) {
            setVerified((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
