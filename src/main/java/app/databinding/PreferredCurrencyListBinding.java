/*
 * Binds the preferred-currency screen: a root FrameLayout with an included loader layout, a
 * content LinearLayout, a toolbar, a RecyclerView and a search field. setCurrencies stores the
 * list, marks bit 0x1 and schedules a rebind. executeBindings then passes the list to
 * ViewBindings.setCurrencies and always runs the loader's own pending bindings. Because the loader
 * is a child binding, invalidateAll and hasPendingBindings also reach into it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBindings;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.PreferredCurrency;

import java.util.ArrayList;

public class PreferredCurrencyListBinding extends PreferredCurrencyBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The loader_layout included directly under slot 0 is inflated as its own binding and
        // stored in slot 4; the size 6 matches the six slots 0–5.
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{4}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        // search_tv takes slot 5, the last one, after the tagged views in slots 0–3 and the
        // include in slot 4.
        sViewsWithIds.put(R.id.search_tv, 5);
    }

    private final FrameLayout rootLayout;
    private final LoaderLayoutBinding loaderLayout;
    private final LinearLayout contentLayout;
    private final ToolbarBinding toolbarLayout;
    private long dirtyFlags;

    public PreferredCurrencyListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PreferredCurrencyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (EditText) bindings[5]);
        dirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loaderLayout = (LoaderLayoutBinding) bindings[4];
        // Registers the loader as a contained child so it follows this binding's lifecycle owner
        // and rebind scheduling.
        setContainedBinding(this.loaderLayout);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        Object temp5 = bindings[3];
        // The toolbar view is bound separately with ToolbarBinding.bind, and the field stays null
        // when slot 3 is empty.
        this.toolbarLayout = temp5 != null ? ToolbarBinding.bind((View) temp5) : null;
        this.recyclerView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.util.ArrayList<PreferredCurrency> currencies = this.currencies;

        // Either setCurrencies (0x1) or invalidateAll (0x2) pushes the list; a null list is passed
        // through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.setCurrencies(this.recyclerView, currencies);
        }
        executeBindingsOn(loaderLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included loader also counts as pending here.
        if (loaderLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        loaderLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (27 == variableId) {
            setCurrencies((java.util.ArrayList<com.teldabex.teldabex.models.PreferredCurrency>) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setCurrencies(java.util.ArrayList<PreferredCurrency> currencies) {
        this.currencies = currencies;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

}
