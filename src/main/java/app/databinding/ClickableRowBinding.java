/*
 * Binds a clickable row to a labeled-action presenter. setPresenter stores the presenter and
 * raises a dirty bit, and requestRebind leads to executeBindings. That pass copies the presenter's
 * label into the title text. On a full invalidation it also attaches three click listeners, to the
 * row, its title and its image. Clicks come back through onItemClick, which reads the current
 * presenter at click time and passes the clicked view to its click method. A long of dirty flags,
 * guarded by synchronizing on the binding, is the state shared by the setters, hasPendingBindings
 * and executeBindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ClickableRowBinding extends ItemBindingBase implements listeners.ClickListener.ClickCallback {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView2;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    private final android.view.View.OnClickListener mCallback1;
    private final android.view.View.OnClickListener mCallback2;

    public ClickableRowBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array. The private constructor casts slot 0 as the root
        // LinearLayout, slot 1 as the title text and slot 2 as the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ClickableRowBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each bound view's tag removes the marker that identified it during mapping.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new listeners.ClickListener(this, 3);
        mCallback1 = new listeners.ClickListener(this, 1);
        mCallback2 = new listeners.ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 alone asks for a full pass: executeBindings tests 0x2 for the listeners and
            // 0x3 for the label, so both parts run.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false and the value is not used.
        if (15 == variableId) {
            setPresenter((app.viewmodel2.LabeledAction) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable app.viewmodel2.LabeledAction Presenter) {
        // Bit 0x1 makes the next pass refresh the label only; the listeners stay attached because
        // onItemClick reads the presenter when a click happens.
        this.mItemViewModel = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable accepts for this setter.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, since the super constructor gets a local field count of
        // 0, so this returns false for every field.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public final void onItemClick(int viewId, android.view.View callbackArg_0) {
        // presenter
        app.viewmodel2.LabeledAction presenter = mItemViewModel;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenterOnClickAndroidViewView
        app.viewmodel2.LabeledAction presenterOnClickAndroidViewView = null;
        // presenter != null
        presenterJavaLangObjectNull = (presenter) != (null);



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // All three view ids make the same call, so the row, title and image act as one click
            // target.
            switch(viewId) {
                case 1: {
                    // presenter.click(view)
                    presenterOnClickAndroidViewView = presenter;
                    // presenter.click(view)
                    presenterOnClickAndroidViewView.click(callbackArg_0);
                    break;
                }
                case 2: {
                    // presenter.click(view)
                    presenterOnClickAndroidViewView = presenter;
                    // presenter.click(view)
                    presenterOnClickAndroidViewView.click(callbackArg_0);
                    break;
                }
                case 3: {
                    // presenter.click(view)
                    presenterOnClickAndroidViewView = presenter;
                    // presenter.click(view)
                    presenterOnClickAndroidViewView.click(callbackArg_0);
                    break;
                }
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // raises fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemViewModelLabel = null;
        app.viewmodel2.LabeledAction itemViewModel = this.mItemViewModel;

        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so the label
        // is read, or stays null if no presenter is set. After a lone setPresenter the flags are
        // 0x1, which also passes this test.
        if ((dirtyFlags & 0x3L) != 0) {



                if (itemViewModel != null) {
                    // read itemViewModel.label
                    itemViewModelLabel = itemViewModel.getLabel();
                }
        }
        // Only bit 0x2 reaches this block, and in this class only invalidateAll sets it; a
        // presenter change (0x1) skips it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback3);
            this.titleText.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A missing presenter leaves the label null, and that null is passed to setText
            // unchanged.
            TextViewBindingAdapter.setText(this.titleText, itemViewModelLabel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
        flag mapping end*/
}
