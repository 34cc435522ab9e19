/*
 * Concrete binding for a banner layout that has no bound variables: mapBindings collects the
 * ConstraintLayout root and the banner ImageView, and the ImageView is handed to the superclass.
 * The single dirty flag only records whether a pass is owed. A binding pass clears it and sets no
 * views, so the layout shows whatever the inflated views already contain.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

public class BannerImageBinding extends ItemBroadcastListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Puts the banner image's view id at slot 1 of the two-entry array that mapBindings fills; the
     * private constructor reads slot 0 as the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.bannerImageView, 1);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Starts at -1 so the binding counts as pending before its first pass; executeBindings resets
     * it to 0.
     */
    private long dirtyFlags = -1;

    public BannerImageBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int changeIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        // Reports every variable id as handled without storing anything.
        return true;
    }

    private BannerImageBinding(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0,
                (ImageView) objects[1]);
        this.rootLayout = (ConstraintLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
