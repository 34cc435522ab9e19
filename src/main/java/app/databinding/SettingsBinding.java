/*
 * Binds an account settings list screen to an AccountViewModel: the title and subtitle show the
 * email and name, and the footer shows the verification state through its text, color, background,
 * icon and a click handler. The included loader_layout binding is a contained child, and
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all pass through to it.
 * Dirty bit 0x1 marks a loader change, 0x2 a new view model (variable id 15) and 0x4 a full
 * invalidation; only 0x2 and 0x4 refresh this screen's own views. One OnClickHandler is reused
 * across rebinds and rebound to the current view model.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.teldabex.app.R;

import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.viewmodel2.AccountViewModel;

public class SettingsBinding extends ListScreenBaseBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootLayout;
    /**
     * Created on the first rebind that has a non-null view model and rebound on each later one, so
     * the footer keeps a single listener object.
     */
    private OnClickHandler onClickHandler;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = new IncludedLayouts(7);
        // The loader_layout include under root slot 0 lands in slot 4; the count 7 matches the
        // slot count given to mapBindings.
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{4}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dark, 5);
        sViewsWithIds.put(R.id.settings_list, 6);
    }

    public SettingsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves slot 0 for the loader binding, the only id onFieldChange
        // handles.
        super(bindingComponent, root, 1
                , (ImageButton) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (LoaderLayoutBinding) bindings[4]
                , (RecyclerView) bindings[6]
                , (TextView) bindings[3]
        );
        this.titleText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        // Makes the loader binding a child of this one, so its rebind requests are handled through
        // this binding.
        setContainedBinding(this.emptyState);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (emptyState.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets 0x4 and drops the other bits; 0x4 alone satisfies the 0x6 mask, so every view
            // is refreshed anyway. The included binding is invalidated too, because its flags are
            // kept separately.
            mDirtyFlags = 0x4L;
        }
        emptyState.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoaderChanged((LoaderLayoutBinding) object, fieldId);
        }
        return false;
    }

    private boolean onLoaderChanged(LoaderLayoutBinding Loader, int fieldId) {
        // fieldId 0 means all properties of the loader changed; any other field id is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyState.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (15 == variableId) {
            setViewModel((AccountViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AccountViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AccountViewModel viewModel1 = this.mViewModel;
        String footerGetColorRGreenREDarkRedFooterTextGetStringViewModelGetName = null;
        OnClickHandler viewModelOnActionClickAndroidViewViewOnClickListener = null;
        String viewModelName2 = null;
        boolean viewModelIsVerified = false;
        String viewModelEmail4 = null;
        Drawable viewModelStatusBackground = null;
        Drawable viewModelStatusIcon = null;
        int footerGetColorRGreenREDarkRed = 0;

        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel1 != null) {
                    // read viewModel.statusBackground
                    viewModelStatusBackground = viewModel1.getStatusBackground();
                    // read viewModel.name
                    viewModelName2 = viewModel1.getName2();
                    // read viewModel.email
                    viewModelEmail4 = viewModel1.getEmail4();
                    // read viewModel.statusIcon
                    viewModelStatusIcon = viewModel1.getStatusIcon();

                        if (onClickHandler == null) {
                            viewModelOnActionClickAndroidViewViewOnClickListener = new OnClickHandler();
                    onClickHandler = viewModelOnActionClickAndroidViewViewOnClickListener;
                    }
                    else {
                            viewModelOnActionClickAndroidViewViewOnClickListener = onClickHandler;
                        }
                    // bind returns the handler itself for a non-null model, and the model is never
                    // null inside this branch, so the footer gets a listener here. A null model
                    // leaves the local at null, which clears the footer's listener.
                    viewModelOnActionClickAndroidViewViewOnClickListener = viewModelOnActionClickAndroidViewViewOnClickListener.bind(viewModel1);

                        // read viewModel.isVerified
                        viewModelIsVerified = viewModel1.isVerified();
                }
                if((dirtyFlags & 0x6L) != 0) {
                    if(viewModelIsVerified) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                    if(viewModelIsVerified) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                // read viewModel.isVerified ? @color/green : @color/darkRed
                footerGetColorRGreenREDarkRed = ViewDataBinding.getColorFromResource(this.footerText, viewModelIsVerified ? R.color.green : R.color.darkRed);

                // read viewModel.isVerified ? footer_text.getResources().getString(R.string.verified) : footer_text.getResources().getString(R.string.not_verified)
                footerGetColorRGreenREDarkRedFooterTextGetStringViewModelGetName = viewModelIsVerified ? this.footerText.getResources().getString(R.string.verified) : this.footerText.getResources().getString(R.string.not_verified);
        }

        // Example: after a loader change alone the flags are 0x1, so this block is skipped and
        // only the included binding is executed below.
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelEmail4);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelName2);
            ViewBindingAdapter.setBackground(this.footerText, viewModelStatusBackground);
            TextViewBindingAdapter.setDrawableStart(this.footerText, viewModelStatusIcon);
            this.footerText.setOnClickListener(viewModelOnActionClickAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.footerText, footerGetColorRGreenREDarkRedFooterTextGetStringViewModelGetName);
            this.footerText.setTextColor(footerGetColorRGreenREDarkRed);
        }
        // Runs the included binding's pending bindings on every pass, even when none of this
        // screen's bits were set.
        ViewDataBinding.executeBindingsOn(this.emptyState);
    }

    public static class OnClickHandler implements View.OnClickListener{
        private AccountViewModel value;
        public OnClickHandler bind(AccountViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // Forwards the clicked view to the bound view model. The handler is only attached
            // after bind has returned it for a non-null model.
            this.value.onActionClick(arg0);
        }
    }
}
