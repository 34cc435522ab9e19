/*
 * Binds a devices list screen on top of RecyclerFabBinding: a coordinator root, a frame holding an
 * included loader layout, a swipe-refresh container, a recycler list, an empty view and a floating
 * action button. It has no variables of its own. Its work is keeping the nested
 * LoaderLayoutBinding in step by forwarding the lifecycle owner, invalidation, pending-binding
 * checks and execution to it, so the include updates with the parent.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.teldabex.app.R;
import com.teldabex.teldabex.views.EmptyView;

public class DevicesBinding extends RecyclerFabBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // 8 slots in total; the loader_layout include sits inside slot 1, the frame, and its binding
    // is placed in slot 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, new String[] {"loader_layout"}, new int[] {3}, new int[] {R.layout.loader_layout});
    sViewsWithIds = new SparseIntArray();
    // Slots 4 to 7 are filled from these ids; the lower slots come from tagged views and the
    // include.
    sViewsWithIds.put(R.id.refresh_view, 4);
    sViewsWithIds.put(R.id.devices_list, 5);
    sViewsWithIds.put(R.id.empty_view, 6);
    sViewsWithIds.put(R.id.fab, 7);
  }
  // views
  @NonNull
  private final CoordinatorLayout rootLayout;
  @NonNull
  private final FrameLayout contentFrame;
  // include
  private final LoaderLayoutBinding loaderBinding;
  // holder for include
  private final ToolbarBinding toolbarBinding;
  private long mDirtyFlags;

  public DevicesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private DevicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[5]
        , (EmptyView) bindings[6]
        , (FloatingActionButton) bindings[7]
        , (SwipeRefreshLayout) bindings[4]
        );
    this.toolbarBinding = bindings[2] != null ? ToolbarBinding.bind((View) bindings[2]) : null;
    mDirtyFlags = -1;
    this.rootLayout = (CoordinatorLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    // Slot 3 holds the include's binding rather than a View; setContainedBinding registers it as a
    // child of this binding.
    this.loaderBinding = (LoaderLayoutBinding) bindings[3];
    setContainedBinding(this.loaderBinding);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void setLifecycleOwner(@NonNull LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included layout observes with the same lifecycle owner as this screen.
    this.loaderBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        this.mDirtyFlags = 0;
    }
    // This binding has nothing of its own to write, so the pass only runs the child's pending
    // bindings.
    ViewDataBinding.executeBindingsOn(this.loaderBinding);
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (this.mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work when either this flag or the loader's is set.
    if (this.loaderBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        this.mDirtyFlags = 1;
    }
    // The child is invalidated too, so a full refresh of this screen also rebinds the loader.
    this.loaderBinding.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId , Object variable) {
    boolean variableSet = true;
      return variableSet;
  }
}
