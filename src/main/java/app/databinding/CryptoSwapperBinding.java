/*
 * Binds a swap view model and a click handler to the swap screen. The screen includes a loader
 * layout, a toolbar, a refresh view, a custom swapper view, a swap button and two text views.
 * setViewModel and setClickHandler store their values, set dirty bits and request a rebind.
 * executeBindings subscribes to the model's swap-enabled StateFlow, styles and enables the button
 * from its value, and fills the balance and fee texts. Flow emissions and changes in the included
 * loader layout come back through onFieldChange and set their own dirty bits. The loader binding
 * also receives this binding's lifecycle owner, invalidations and pending-binding checks.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import kotlin.jvm.functions.Function1;
import androidx.appcompat.content.res.AppCompatResources;
import app.viewmodel2.SwapViewModel;
import com.teldabex.app.R;
import listeners.ClickListener;

public class CryptoSwapperBinding extends ActivitySwapBinding  implements ClickListener.ClickCallback{

    /**
     * The layout has 11 binding slots. setIncludes says that the view in slot 1 contains
     * loader_layout, whose binding goes into slot 6.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES.setIncludes(1, new String[] {"loader_layout"}, new int[] {6}, new int[] {R.layout.loader_layout});
        // These views have ids but no binding expressions, so mapBindings places them by id. The
        // toolbar goes to slot 5, the refresh view to 7, a text view to 8, the balance layout to 9
        // and the swapper view to 10.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar, 5);
        VIEWS_WITH_IDS.put(R.id.refresh_view, 7);
        VIEWS_WITH_IDS.put(R.id.textView4, 8);
        VIEWS_WITH_IDS.put(R.id.balance_layout, 9);
        VIEWS_WITH_IDS.put(R.id.cryptoSwapperView, 10);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final android.widget.FrameLayout loaderContainer;
    private final android.view.View.OnClickListener clickListener;
    // dirty flags: 0x1 swapEnabledFlow, 0x2 loaderLayout, 0x4 clickHandler, 0x8 viewModel, 0x10 invalidate all
    private  long dirtyFlags = -1l;

    public CryptoSwapperBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEWS_WITH_IDS));
    }
    private CryptoSwapperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 2 reserves observable slot 0 for the swap-enabled flow and slot
        // 1 for the included loader binding. onFieldChange switches on these two ids.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.Button) bindings[4]
            , (com.teldabex.teldabex.views.CryptoSwapperView) bindings[10]
            , (LoaderLayoutBinding) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , bindings[5] != null ? ToolbarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.swapButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderContainer = (android.widget.FrameLayout) bindings[1];
        this.loaderContainer.setTag(null);
        // Registering the loader binding as contained ties its change notifications and rebinds to
        // this binding.
        setContainedBinding(this.loaderLayout);
        this.balanceText.setTag(null);
        this.feeText.setTag(null);
        setRootTag(root);
        // There is only one clickable view, so a single ClickListener with id 1 is enough.
        // onItemClick ignores the id.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLoadingChanged((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onLoaderLayoutChanged((LoaderLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the generic whole-object change. Any other field id is not tracked and returns
     * false, so no rebind is scheduled.
     */
    private boolean onLoadingChanged(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSwapEnabledFlow, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2 when the loader binding reports a change. The masks in executeBindings do not
     * include 0x2, so the change only schedules a pass, and that pass ends in
     * executeBindingsOn(loaderLayout).
     */
    private boolean onLoaderLayoutChanged(LoaderLayoutBinding loaderLayoutBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so its own lifecycle-aware observations follow
        // this screen's lifecycle.
        this.loaderLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 25 is the id of the click handler variable and 40 the id of the view model variable.
        // Other ids return false.
        if (25 == variableId) {
            setClickHandler((Function1<android.view.View, Unit>) variable);
        }
        else if (40 == variableId) {
            setViewModel((SwapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickHandler(Function1<android.view.View, Unit> clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized(this) {
            // 0x4 is in no mask in executeBindings, because clicks read this.mClickHandler
            // directly; a new handler needs no redraw.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setViewModel(SwapViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelBalanceTitle = null;
        java.lang.String viewModelFormattedFromBalance = null;
        boolean viewModelSwapEnabled = false;
        Drawable swapButtonBackground = null;
        SwapViewModel viewModel = this.mViewModel;

        // 0x19 joins invalidate-all (0x10), a model change (0x8) and a flow emission (0x1). Each
        // of these reevaluates the swap-enabled state.
        if ((dirtyFlags & 0x19L) != 0) {
            kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> viewModelSwapEnabledFlow = null;
            if (viewModel != null) {
                // read viewModel.swapEnabledFlow
                viewModelSwapEnabledFlow = viewModel.getSwapEnabledFlow();
            }
            // Registers the current flow under local field 0, so its emissions call
            // onLoadingChanged. A model swap re-registers against the new model's flow.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelSwapEnabledFlow);

            // read viewModel.swapEnabledFlow.value
            viewModelSwapEnabled = ViewDataBinding.safeUnbox(viewModelSwapEnabledFlow != null ? viewModelSwapEnabledFlow.getValue() : null);
            dirtyFlags |= viewModelSwapEnabled ? 0x40L : 0x20L;

            swapButtonBackground = AppCompatResources.getDrawable(this.swapButton.getContext(),
                    viewModelSwapEnabled ? R.drawable.rounded_btn_primary
                    : R.drawable.rounded_btn_primary_unselected);
        }

        // The balance and fee texts depend only on the model, so 0x18 (invalidate-all or model) is
        // used, and flow emissions do not reread them.
        if ((dirtyFlags & 0x18L) != 0) {
                if (viewModel != null) {
                    // read viewModel.balanceTitle
                    viewModelBalanceTitle = viewModel.getBalanceTitle();
                    // read viewModel.formattedFromBalance
                    viewModelFormattedFromBalance = viewModel.getFormattedFromBalance();
                }
        }

        if ((dirtyFlags & 0x19L) != 0) {
            // The background and the enabled state are written together from the same boolean, so
            // the look always matches whether the button takes clicks.
            ViewBindingAdapter.setBackground(this.swapButton, swapButtonBackground);
            this.swapButton.setEnabled(viewModelSwapEnabled);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.swapButton.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelFormattedFromBalance);
            TextViewBindingAdapter.setText(this.feeText, viewModelBalanceTitle);
        }
        // Runs the included loader binding's pending work in the same pass, after this layout's
        // views are updated.
        executeBindingsOn(loaderLayout);
    }

    @Override
    public final void onItemClick(int position, View callbackArg_0) {
        // localize variables for thread safety
        Function1<android.view.View, Unit> clickHandler = this.mClickHandler;

        boolean clickHandlerJavaLangObjectNull = false;

        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            // The clicked view is passed to the handler. A null handler makes the click a no-op,
            // with no error.
            clickHandler.invoke(callbackArg_0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included loader also counts, so callers that wait for bindings to
        // settle wait for both layouts.
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x10L;
        }
        // Invalidating the loader too makes a full rebind of this screen redraw the included
        // layout as well.
        loaderLayout.invalidateAll();
        requestRebind();
    }
}
