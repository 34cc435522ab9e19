/*
 * Binding for a map location screen with no bound variables or expressions. The constructor
 * resolves 21 slots and hands 20 views and the included loader binding to MapScreenBinding; the
 * dirty-flag methods only keep that loader binding in step. executeBindings only clears the flags
 * and runs the loader's pending bindings, so callers update every other view directly.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mapbox.mapboxsdk.maps.MapView;
import com.teldabex.app.R;

public class MapLocationBindingImpl extends MapScreenBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    static {
        // The include sits in slot 0, the root FrameLayout, and its binding fills slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"loader_layout"}, new int[]{1}, new int[]{R.layout.loader_layout});
        sViewsWithIds = new SparseIntArray();
        // The other ids take slots 2 to 20, one each, which fills the 21-slot array.
        sViewsWithIds.put(R.id.maps_main, 2);
        sViewsWithIds.put(R.id.map_preview, 3);
        sViewsWithIds.put(R.id.mapZoom, 4);
        sViewsWithIds.put(R.id.mapUpdateLayout, 5);
        sViewsWithIds.put(R.id.dialog_header, 6);
        sViewsWithIds.put(R.id.connect_label, 7);
        sViewsWithIds.put(R.id.connect_desc, 8);
        sViewsWithIds.put(R.id.locationCardView, 9);
        sViewsWithIds.put(R.id.location_icon, 10);
        sViewsWithIds.put(R.id.last_saved_location_label, 11);
        sViewsWithIds.put(R.id.last_saved_location, 12);
        sViewsWithIds.put(R.id.currentLocationLayout, 13);
        sViewsWithIds.put(R.id.current_location_icon, 14);
        sViewsWithIds.put(R.id.current_location_label, 15);
        sViewsWithIds.put(R.id.current_location, 16);
        sViewsWithIds.put(R.id.updateLocationBtn, 17);
        sViewsWithIds.put(R.id.saved_and_update_btn_layout, 18);
        sViewsWithIds.put(R.id.save_and_update_btn, 19);
        sViewsWithIds.put(R.id.cancel_btn, 20);
    }

    public MapLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }

    private MapLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 gives one observer slot, the one onFieldChange treats as the
        // loader. Arguments must follow the MapScreenBinding constructor order, because same-typed
        // views sit side by side and a swap would wire them without any error.
        super(bindingComponent, root, 1,
                (Button) bindings[20],
                (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[16],
                (ImageView) bindings[14], (TextView) bindings[15],
                (ConstraintLayout) bindings[13], (ImageView) bindings[6], (TextView) bindings[12],
                (TextView) bindings[11], (CardView) bindings[9], (ImageView) bindings[10],
                (MapView) bindings[3], (ConstraintLayout) bindings[5],
                (ImageView) bindings[4], (ConstraintLayout) bindings[2],
                (AnimationBinding) bindings[1], (Button) bindings[19],
                (ConstraintLayout) bindings[18], (Button) bindings[17]);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // Makes the loader a contained binding, so its rebind requests are routed through this
        // one.
        setContainedBinding(this.loaderLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // When this binding has no work of its own, the answer comes from the loader.
        return this.loaderLayout.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the full-refresh bit; executeBindings clears it without reading it, since
            // no view here depends on it.
            mDirtyFlags = 2L;
        }
        this.loaderLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Accepts any id and value without storing them and reports every variable as set.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int index, Object localFieldObject, int fieldId) {
        switch (index) {
            case 0:
                return onChangeLoaderLayout((AnimationBinding) localFieldObject, fieldId);
        }
        return false;
    }

    private boolean onChangeLoaderLayout(AnimationBinding LoaderLayout, int fieldId) {
        // A change in slot 0 sets bit 1 and returns true, which schedules a rebind that then runs
        // the loader's bindings.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears both bits under the same lock that invalidateAll and onChangeLoaderLayout use
            // to set them.
            mDirtyFlags = 0;
        }
        ViewDataBinding.executeBindingsOn(this.loaderLayout);
    }
}
