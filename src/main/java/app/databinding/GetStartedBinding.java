/*
 * Binds a layout of images, texts, guidelines and buttons, and toggles two of its views from a
 * nullable Boolean kycStatus. setKycStatus, or setVariable with id 14, stores the value, marks bit
 * 0x1 dirty and asks for a rebind; invalidateAll marks bit 0x2. executeBindings copies and clears
 * the flags under the lock and, when either bit is set, shows exactly one of contentLayout and
 * buttonBar. Every flag update runs under the object's monitor, so a setter and a rebind pass
 * cannot lose each other's bits.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class GetStartedBinding extends WelcomeKycBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indexes 3 to 22 come from this id table. Indexes 0 to 2, the three LinearLayouts whose
        // tags are cleared in the constructor, have no entry and are found by binding tag. The
        // slot count of 23 passed to mapBindings must stay one past the highest index.
        sViewsWithIds.put(com.teldabex.app.R.id.back_btn, 3);
        sViewsWithIds.put(com.teldabex.app.R.id.imageView8, 4);
        sViewsWithIds.put(com.teldabex.app.R.id.textView32, 5);
        sViewsWithIds.put(com.teldabex.app.R.id.textView33, 6);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline3, 7);
        sViewsWithIds.put(com.teldabex.app.R.id.imageView9, 8);
        sViewsWithIds.put(com.teldabex.app.R.id.textView34, 9);
        sViewsWithIds.put(com.teldabex.app.R.id.textView35, 10);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline4, 11);
        sViewsWithIds.put(com.teldabex.app.R.id.get_started_btn, 12);
        sViewsWithIds.put(com.teldabex.app.R.id.imageView10, 13);
        sViewsWithIds.put(com.teldabex.app.R.id.textView36, 14);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline5, 15);
        sViewsWithIds.put(com.teldabex.app.R.id.imageView11, 16);
        sViewsWithIds.put(com.teldabex.app.R.id.textView38, 17);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline6, 18);
        sViewsWithIds.put(com.teldabex.app.R.id.imageView12, 19);
        sViewsWithIds.put(com.teldabex.app.R.id.textView39, 20);
        sViewsWithIds.put(com.teldabex.app.R.id.guideline7, 21);
        sViewsWithIds.put(com.teldabex.app.R.id.lets_begin_btn, 22);
    }
    // views
    private final android.widget.LinearLayout containerLayout;

    public GetStartedBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private GetStartedBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not index order. For
        // example, back_btn at index 3 is passed first as the AppCompatImageButton, while
        // get_started_btn at index 12 is the third argument.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (androidx.constraintlayout.widget.Guideline) bindings[21]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.Button) bindings[22]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        this.contentLayout.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.buttonBar.setTag(null);
        // Records this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // The first pass runs with bit 0x2 set, so visibility is applied even if setKycStatus is
        // never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them. This does not lose a pending
                // kycStatus change, because executeBindings treats 0x1 and 0x2 alike under mask
                // 0x3 and reads the current value either way.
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
        // Id 14 is the same id setKycStatus reports through notifyPropertyChanged. A value that is
        // neither a Boolean nor null throws ClassCastException, and any other id returns false.
        if (14 == variableId) {
            setKycStatus((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setKycStatus(@Nullable Boolean KycStatus) {
        // The field is written before the lock is taken; the dirty bit set inside the lock is what
        // makes the next executeBindings pass read the new value.
        this.mKycStatus = KycStatus;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int contentLayoutVISIBLEViewGONE = 0;
        int buttonBarVISIBLEViewGONE = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read after the flags are cleared, so a setKycStatus call that arrives later sets bit 0x1
        // again and gets its own pass.
        java.lang.Boolean kycStatus = this.mKycStatus;

        if ((dirtyFlags & 0x3L) != 0) {
                        // read androidx.databinding.ViewDataBinding.safeUnbox(kycStatus)
                        boolean kycStatusJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(kycStatus);
                        // read !androidx.databinding.ViewDataBinding.safeUnbox(kycStatus)
                        boolean booleanKycStatusJavaLangBooleanFalseViewData = !kycStatusJavaLangBooleanFalse;
                        if((dirtyFlags & 0x3L) != 0) {
                            if(kycStatusJavaLangBooleanFalse) {
                                    dirtyFlags |= 0x8L;
                            }
                            else {
                                    dirtyFlags |= 0x4L;
                            }
                        }
                        if((dirtyFlags & 0x3L) != 0) {
                            if(booleanKycStatusJavaLangBooleanFalseViewData) {
                                    dirtyFlags |= 0x20L;
                            }
                            else {
                                    dirtyFlags |= 0x10L;
                            }
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(kycStatus) ? View.GONE : View.VISIBLE
                        contentLayoutVISIBLEViewGONE = ((kycStatusJavaLangBooleanFalse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                        // read androidx.databinding.ViewDataBinding.safeUnbox(kycStatus) ? View.VISIBLE : View.GONE
                        buttonBarVISIBLEViewGONE = ((kycStatusJavaLangBooleanFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Both views are set together from the same boolean, so after any pass that touches them
        // exactly one is visible.
        if ((dirtyFlags & 0x3L) != 0) {
            this.contentLayout.setVisibility(contentLayoutVISIBLEViewGONE);
            this.buttonBar.setVisibility(buttonBarVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): kycStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
