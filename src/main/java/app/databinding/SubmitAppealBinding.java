/*
 * Binds an appeal form screen to a FormViewModel: the submit button calls the view model's
 * onSubmitClick, and the included loader_layout's root is shown or hidden from the view model's
 * submitLoading LiveData. Dirty bits are 0x1 for a loader change, 0x2 for a new submitLoading
 * value, 0x4 for a new view model (variable id 40) and 0x8 for a full invalidation.
 * executeBindings re-reads and re-registers submitLoading for any of 0x2, 0x4 or 0x8, attaches the
 * click listener only on 0x8, and then always runs the contained loader binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.teldabex.app.R;
import com.teldabex.teldabex.views.CustomEditText;
import com.teldabex.teldabex.views.PoweredBy;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import app.viewmodel2.FormViewModel;
import listeners.ClickListener;

public class SubmitAppealBinding extends FormScreenBaseBinding implements ClickListener.ClickCallback {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private final LinearLayout rootLayout;
    private long mDirtyFlags = -1L;
    /**
     * A single listener with position 1; onItemClick ignores the position and reads mViewModel at
     * click time, so a new view model needs no new listener.
     */
    private final View.OnClickListener clickCallback;

    static {
        sIncludes = new IncludedLayouts(14);
        // The loader_layout include sits under root slot 0 and fills slot 4 of the 14 slots.
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{4}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.submitAppealRecyclerView, 5);
        sViewsWithIds.put(R.id.textInputScrollView, 6);
        sViewsWithIds.put(R.id.textInput, 7);
        sViewsWithIds.put(R.id.add_file_layout, 8);
        sViewsWithIds.put(R.id.addImageView, 9);
        sViewsWithIds.put(R.id.imageAttachedLayout, 10);
        sViewsWithIds.put(R.id.imageAdded, 11);
        sViewsWithIds.put(R.id.powered_by, 12);
        sViewsWithIds.put(R.id.progressBar, 13);
    }

    public SubmitAppealBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SubmitAppealBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 matches onFieldChange: field 0 is the loader binding and field 1 is the
        // submitLoading LiveData. The toolbar slot may be null, and then no ToolbarBinding is
        // created.
        super(bindingComponent, root, 2
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[9]
                , (Button) bindings[2]
                , (ImageView) bindings[11]
                , (FrameLayout) bindings[10]
                , (PoweredBy) bindings[12]
                , (SpinKitView) bindings[13]
                , (LoaderLayoutBinding) bindings[4]
                , (RecyclerView) bindings[5]
                , (CustomEditText) bindings[7]
                , (ScrollView) bindings[6]
                , bindings[3] != null ? ToolbarBinding.bind((View) bindings[3]) : null);
        this.submitButton.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.rootLayout = (LinearLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.contentBinding);
        setRootTag(root);
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, dropping pending bits; 8 is inside the 0xe mask, so
            // submitLoading is re-read anyway.
            mDirtyFlags = 8;
        }
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoaderChanged((LoaderLayoutBinding) object, fieldId);
            case 1 :
                // Slot 1 only ever receives the LiveData registered in executeBindings, which is
                // the type this cast expects.
                return onSubmitLoadingChanged((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }

    private boolean onLoaderChanged(LoaderLayoutBinding Loader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onSubmitLoadingChanged(LiveData<Boolean> SubmitLoading, int fieldId) {
        // fieldId 0 is reported when the observed LiveData emits. The observer only fires once a
        // lifecycle owner has been set through setLifecycleOwner.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner to the loader binding, so any LiveData it observes follows the same
        // lifecycle.
        this.contentBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (40 == variableId) {
            setViewModel((FormViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(FormViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Example: setting a view model gives 0x4, and 0x4 & 0xe is non-zero, so submitLoading
            // is fetched from the new model and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int position, View v) {
        // A click before any view model is set, or when onSubmitClick is null, does nothing.
        FormViewModel viewModel1 = mViewModel;
        boolean viewModelNotNull = viewModel1 != null;
        if (viewModelNotNull) {
            Function0<Unit> onSubmitClick = viewModel1.getOnSubmitClick();
            if (onSubmitClick != null) {
                onSubmitClick.invoke();
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        FormViewModel viewModel1 = this.mViewModel;
        int viewModelSubmitLoadingViewVISIBLEViewGONE = 0;
        boolean viewModelSubmitLoadingSafeUnbox = false;
        Boolean viewModelSubmitLoadingGet = null;
        LiveData<Boolean> viewModelSubmitLoading = null;

        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel1 != null) {
                    // read viewModel.submitLoading
                    viewModelSubmitLoading = viewModel1.getSubmitLoading();
                }
                // Re-registers slot 1 on each pass, so a new view model's LiveData replaces the
                // old observer; with a null view model the registration is cleared.
                updateLiveDataRegistration(1, viewModelSubmitLoading);

                if (viewModelSubmitLoading != null) {
                    // read viewModel.submitLoading.get()
                    viewModelSubmitLoadingGet = viewModelSubmitLoading.getValue();
                }

                // safeUnbox turns a null Boolean into false, so a missing LiveData or a LiveData
                // with no value yet keeps the loader hidden. Example: getValue() true gives
                // View.VISIBLE, while false or null gives View.GONE.
                viewModelSubmitLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelSubmitLoadingGet);
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelSubmitLoadingSafeUnbox) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read safeUnbox(viewModel.submitLoading.get()) ? View.VISIBLE : View.GONE
                viewModelSubmitLoadingViewVISIBLEViewGONE = viewModelSubmitLoadingSafeUnbox ? View.VISIBLE : View.GONE;
        }

        // Only a full invalidation sets 0x8, so the listener is attached once after construction.
        if ((dirtyFlags & 0x8L) != 0) {
            this.submitButton.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            this.contentBinding.getRoot().setVisibility(viewModelSubmitLoadingViewVISIBLEViewGONE);
        }
        // Runs the loader binding's own pending work on every pass, including passes where only
        // 0x1 was set.
        ViewDataBinding.executeBindingsOn(this.contentBinding);
    }
}
