/*
 * Shows a LanguageViewModel's list of languages in a RecyclerView. setViewModel stores the model
 * and raises bit 0x2. executeBindings fetches the model's languages LiveData, registers it as
 * observed field 0 and passes its current value to ViewBindings.setLanguages. When that LiveData
 * changes, the base class calls onFieldChange, which routes to onChangeViewModelLanguages; that
 * raises bit 0x1 so the next pass re-reads the list. LiveData updates are only delivered while the
 * binding has a lifecycle owner.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.ViewBindings;
import com.teldabex.app.R;

public class LanguageListBinding extends PreferredLanguageBindingBase {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The toolbar is found by id into slot 2, and the constructor wraps it with
        // ToolbarBinding.bind.
        sViewsWithIds.put(R.id.toolbar, 2);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LanguageListBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LanguageListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the languages LiveData. A missing
        // toolbar view yields a null ToolbarBinding instead of letting bind throw.
        super(bindingComponent, root, 1
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
                , bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null
        );
        this.languageList.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-rebind bit, and 0x4 & 0x7 is nonzero. So the list is bound even
            // before any view model is set, in which case it is null.
            mDirtyFlags = 0x4L;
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
        // Id 40 is the one setViewModel notifies with; any other id returns false.
        if (40 == variableId) {
            setViewModel((app.viewmodel2.LanguageViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.viewmodel2.LanguageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // A new model raises 0x2, which passes the 0x7 test. The next pass then fetches the
            // new model's LiveData and moves the observer off the old one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the only observable registered by this binding.
            case 0 :
                return onChangeViewModelLanguages((androidx.lifecycle.MutableLiveData<java.util.List<com.teldabex.teldabex.models.Language>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLanguages(androidx.lifecycle.MutableLiveData<java.util.List<com.teldabex.teldabex.models.Language>> ViewModelLanguages, int fieldId) {
        // Only fieldId 0 raises bit 0x1. Returning true tells the base class a rebind is needed;
        // false leaves the views as they are.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.teldabex.teldabex.models.Language>> viewModelLanguages = null;
        java.util.List<com.teldabex.teldabex.models.Language> viewModelLanguagesGetValue = null;
        app.viewmodel2.LanguageViewModel viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.getLanguages()
                    viewModelLanguages = viewModel.getLanguages();
                }
                // Registration runs even with a null LiveData, so a previous observer is dropped
                // when the model is cleared.
                updateLiveDataRegistration(0, viewModelLanguages);


                // With no model, no LiveData, or a LiveData not yet holding a value, setLanguages
                // receives null.
                if (viewModelLanguages != null) {
                    // read viewModel.getLanguages().getValue()
                    viewModelLanguagesGetValue = viewModelLanguages.getValue();
                }
        }
        // Example: a LiveData emission gives flags 0x1, and 0x1 & 0x7 = 0x1. So the LiveData is
        // fetched again, re-registered, and its new list passed on.
        if ((dirtyFlags & 0x7L) != 0) {

            ViewBindings.setLanguages(this.languageList, viewModelLanguagesGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.languages
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag mapping end*/
}
