/*
 * Binds a layout that holds a MapView, a zoom image, a tab layout inside a card, a toolbar and a
 * ViewPager2, passing them to the MapTabsBinding superclass while the root ConstraintLayout is
 * kept here. Nothing is bound to data: invalidateAll sets the flag to 1 and executeBindings only
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.mapbox.mapboxsdk.maps.MapView;
import com.teldabex.app.R;

public class MapDashboardBinding extends MapTabsBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  @NonNull
  private final ConstraintLayout rootLayout;

  private long mDirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The six ids fill slots 1 to 6, and slot 0 is the root found by tag, which gives mapBindings
    // a size of 7.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.map_preview, 2);
    sViewsWithIds.put(R.id.pager_tab_layout, 3);
    sViewsWithIds.put(R.id.pager_tab, 4);
    sViewsWithIds.put(R.id.viewPager, 5);
    sViewsWithIds.put(R.id.mapZoom, 6);
  }

  public MapDashboardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding
        .mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private MapDashboardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order rather than slot order: map, zoom, tabs, tab card,
    // toolbar, pager.
    super(bindingComponent, root, 0
        , (MapView) bindings[2]
        , (ImageView) bindings[6]
        , (TabLayout) bindings[4]
        , (CardView) bindings[3]
        , bindings[1] != null ? ToolbarBinding.bind((View) bindings[1]) : null
        , (ViewPager2) bindings[5]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted and ignored.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }}
