/*
 * Maps a FrameLayout screen with an included loader layout, then keeps three views in step with
 * the view model: the empty container's visibility, the RecyclerView's items and the loader root's
 * visibility. Setting the model, or a change in one of its LiveData, raises a bit in mDirtyFlags
 * and requests a rebind. executeBindings then re-registers only the LiveData whose bits are set
 * and writes only the matching views. The included AnimationBinding is invalidated, executed,
 * checked for pending work and given the lifecycle owner together with this binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.util.ViewBindings;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.explorer.dorneNor.DorneNorRecordsItem;
import transactions.viewmodel.DorneNorViewModel;

import java.util.List;

/**
 * List screen driven by a DorneNorViewModel held in mListAdapter. Three observed LiveData
 * values control the empty view, the records and the included loader.
 */
public class DeviceTransactionsBinding extends ListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout mboundView0;

  private final AnimationBinding mboundView2;

  /**
   * Bits: 0x1 empty changed, 0x2 records changed, 0x4 loading changed, 0x8 model replaced, 0x10
   * full invalidation.
   */
  private long mDirtyFlags = -1L;

  static {
    // The root, slot 0, includes loader_layout, and its binding lands in slot 3 of the five-slot
    // array.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[] { "loader_layout" }, new int[] { 3 },
                new int[] { R.layout.loader_layout });
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.emptyTextView, 4);
  }

  public DeviceTransactionsBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean viewModelLoadingGetValue = null;
    LiveData<java.lang.Boolean> viewModelLoading = null;
    java.lang.Boolean viewModelEmptyGetValue = null;
    List<DorneNorRecordsItem> viewModelRecordsValue = null;
    LiveData<java.lang.Boolean> viewModelEmpty = null;
    int viewModelEmptyViewModelEmptyGetValueViewVISIBLEViewGONE = 0;
    DorneNorViewModel viewModel = mListAdapter;
    int viewModelLoadingViewModelLoadingGetValueViewVISIBLEViewGONE = 0;
    LiveData<List<DorneNorRecordsItem>> viewModelRecords = null;
    boolean booleanValue = false;

    if ((dirtyFlags & 0x1fL) != 0) {

        // Each mask joins one LiveData bit with 0x8 and 0x10: 0x19 covers empty, 0x1a records and
        // 0x1c loading. A new model or invalidateAll therefore refreshes all three, while a lone
        // records change (0x2) touches only the list.
        if ((dirtyFlags & 0x19L) != 0) {
        viewModelEmpty = viewModel != null ? viewModel.getEmpty() : null;
        // Local field id 0 ties this LiveData to case 0 of onFieldChange. Re-registering on each
        // pass keeps observation on whatever LiveData the current model returns.
        updateLiveDataRegistration(0, viewModelEmpty);

        viewModelEmptyGetValue = viewModelEmpty != null ? viewModelEmpty.getValue() : null;
        // A null model, LiveData or value unboxes to false, so the empty container stays GONE
        // until the model reports true.
        booleanValue = ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
        if ((dirtyFlags & 0x19L) != 0) {
          if (booleanValue) {
              dirtyFlags |= 0x40L;
          }
          else {
              dirtyFlags |= 0x20L;
          }
        }

        viewModelEmptyViewModelEmptyGetValueViewVISIBLEViewGONE = booleanValue ? View.VISIBLE : View.GONE;
      }
        if ((dirtyFlags & 0x1aL) != 0) {
        viewModelRecords = viewModel != null ? viewModel.getRecords() : null;
        updateLiveDataRegistration(1, viewModelRecords);

        viewModelRecordsValue = viewModelRecords != null ? viewModelRecords.getValue() : null;
      }
        if ((dirtyFlags & 0x1cL) != 0) {
        viewModelLoading = viewModel != null ? viewModel.getLoading() : null;
        updateLiveDataRegistration(2, viewModelLoading);

        viewModelLoadingGetValue = viewModelLoading != null ? viewModelLoading.getValue() : null;
        // booleanValue is reused here; the empty result was already turned into a visibility
        // above, so overwriting it does not affect it.
        booleanValue = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        if ((dirtyFlags & 0x1cL) != 0) {
          if (booleanValue) {
              dirtyFlags |= 0x100L;
          }
          else {
              dirtyFlags |= 0x80L;
          }
        }

        viewModelLoadingViewModelLoadingGetValueViewVISIBLEViewGONE = booleanValue ? View.VISIBLE : View.GONE;
      }
    }
    if ((dirtyFlags & 0x19L) != 0) {
      this.emptyContainer.setVisibility(viewModelEmptyViewModelEmptyGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1cL) != 0) {
      this.mboundView2.getRoot().setVisibility(viewModelLoadingViewModelLoadingGetValueViewVISIBLEViewGONE);
    }
    if ((dirtyFlags & 0x1aL) != 0) {
      // Runs only when records changed or the model was replaced; a null model or value passes
      // null to the helper.
      ViewBindings.setTransactionItems(this.itemList, viewModelRecordsValue);
    }
    // Runs the included loader's own pending bindings in the same pass.
    ViewDataBinding.executeBindingsOn(mboundView2);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding also counts, even when this binding's own flags are
    // clear.
    if (mboundView2.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 16 is bit 0x10, which matches all three masks in executeBindings.
        mDirtyFlags = 16;
    }
    mboundView2.invalidateAll();
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Ids 0 to 2 match the updateLiveDataRegistration slots, and the local field count 3 passed to
    // super sizes them.
    switch (localFieldId) {
      case 0 :
        return onEmptyChanged((LiveData<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onRecordsChanged((LiveData<List<DorneNorRecordsItem>>) object, fieldId);
      case 2 :
        return onLoadingChanged((LiveData<java.lang.Boolean>) object, fieldId);
    }
    return false;
  }
  private boolean onEmptyChanged(LiveData<java.lang.Boolean> Empty, int fieldId) {
    // Field id 0 is the LiveData value change itself; returning true makes the base class schedule
    // a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onRecordsChanged(LiveData<List<DorneNorRecordsItem>> Records, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(LiveData<java.lang.Boolean> Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so that the included loader observes against the same lifecycle.
    mboundView2.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 40, the id that setListAdapter notifies, is accepted; any other id returns false.
    if (40 == variableId) {
      setListAdapter((DorneNorViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setListAdapter(DorneNorViewModel ListAdapter) {
    this.mListAdapter = ListAdapter;
    synchronized(this) {
      // Bit 0x8 makes the next pass re-read every LiveData from the new model.
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(40);
    super.requestRebind();
  }

  private DeviceTransactionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 3
        , (ConstraintLayout) bindings[2]
        , (TextView) bindings[4]
        , (RecyclerView) bindings[1]
        );
    this.emptyContainer.setTag(null);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (AnimationBinding) bindings[3];
    setContainedBinding(this.mboundView2);
    this.itemList.setTag(null);
    setRootTag(root);
    // Runs last, so every field above is assigned before the first pass is scheduled.
    invalidateAll();
  }
}
