/*
 * Binds a DeviceListViewModel to a scrolling device-list screen that includes a loader layout.
 * setViewModel stores the model and sets bit 0x40. executeBindings then reads six LiveData
 * properties (title, purchaseEnabled, records, empty, loading, refreshing) and registers each in
 * its own observer slot 0–5. It pushes their values into the title text, the record list and the
 * visibility of four containers. When a registered LiveData later emits, onFieldChange maps slot n
 * to bit 1<<n, so only the views fed by that property are rebound. The included loader binding
 * shares this binding's lifecycle owner, invalidation and pending state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.teldabex.app.R;

import app.util.ViewBindings;
import app.devicelist.DeviceListViewModel;

public class DeviceRecordsBinding extends DeviceListBinding {

	private static final IncludedLayouts includes;

	private static final SparseIntArray viewIds;

	static {
		// There are 13 binding slots in all. Slot 1, the inner ConstraintLayout, hosts the
		// included loader layout, whose binding lands in slot 7.
		includes = new IncludedLayouts(13);
		includes.setIncludes(1, new String[]{"loader_layout"}, new int[]{7},
						new int[]{R.layout.loader_layout});
		viewIds = new SparseIntArray();
		// Views that only carry plain ids get slots 8–12, so the constructor can hand them to the
		// superclass even though no expression binds them.
		viewIds.put(R.id.emptyScreenIcon, 8);
		viewIds.put(R.id.empty_text, 9);
		viewIds.put(R.id.purchaseDeviceBtn, 10);
		viewIds.put(R.id.progressBar, 11);
		viewIds.put(R.id.emptyTextView, 12);
	}

	private final ScrollView scrollRoot;

	private final ConstraintLayout rootLayout;

	private final LoaderLayoutBinding loaderLayout;

	// dirty flag
	private long dirtyFlags;

	public DeviceRecordsBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewIds));
	}

	private DeviceRecordsBinding(DataBindingComponent bindingComponent, View root,
								 Object[] bindings) {
		// Six is the number of LiveData observer slots this binding uses, one for each view-model
		// property read in executeBindings.
		super(bindingComponent, root, 6,
				(androidx.recyclerview.widget.RecyclerView) bindings[5], (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.TextView) bindings[9], (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[2], (androidx.constraintlayout.widget.ConstraintLayout) bindings[3], (com.github.ybq.android.spinkit.SpinKitView) bindings[11], (android.widget.Button) bindings[10], (android.widget.TextView) bindings[4]);

		dirtyFlags = -1L;

		this.itemsRecyclerView.setTag(null);
		this.emptyContainer.setTag(null);
		this.scrollRoot = (ScrollView) bindings[0];
		this.scrollRoot.setTag(null);
		this.rootLayout = (ConstraintLayout) bindings[1];
		this.rootLayout.setTag(null);
		this.loaderLayout = (LoaderLayoutBinding) bindings[7];
		// Links the included loader binding to this one as its parent, so the two are bound and
		// invalidated together.
		this.setContainedBinding(this.loaderLayout);
		this.listContainer.setTag(null);
		this.errorContainer.setTag(null);
		this.titleText.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Check for our bindable setter fields
		switch (variableId) {
			case 40:
				setViewModel((DeviceListViewModel) variable);
				break;
			default:
				variableSet = false;
		}

		return variableSet;
	}

	// Setters
	@Override
	public void setViewModel(DeviceListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// 0x40 is part of every mask in executeBindings, so replacing the view model re-reads
			// all six properties and moves every observer registration to the new model's
			// LiveData.
			dirtyFlags |= 0x40L;
		}
		notifyPropertyChanged(40);
		super.requestRebind();

	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The snapshot-and-clear happens under the lock, so changes arriving mid-pass set new
			// bits for the next pass.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty = null;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPurchaseEnabled = null;
		app.devicelist.DeviceListViewModel viewModel = this.viewModel;
		java.lang.Boolean viewModelEmptyGetValue = null;
		java.lang.Boolean viewModelPurchaseEnabledGetValue = null;
		boolean viewModelPurchaseEnabledGetValue1 = false;
		int viewModelPurchaseEnabledViewVISIBLEViewGONE = 0;
		java.lang.Boolean viewModelRefreshingGetValue = null;
		boolean viewModelRefreshingGetValue1 = false;
		androidx.lifecycle.LiveData<java.util.List<com.teldabex.teldabex.models.explorer.DeviceRecordsItem>> viewModelRecords = null;
		androidx.lifecycle.LiveData<java.lang.String> viewModelTitle = null;
		java.lang.Boolean viewModelLoadingGetValue = null;
		boolean viewModelLoadingGetValue1 = false;
		int emptyViewVISIBLEViewGONE = 0;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing = null;
		int emptyContainerViewVISIBLEViewGONE = 0;
		androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading = null;
		boolean viewModelEmptyGetValue1 = false;
		java.util.List<com.teldabex.teldabex.models.explorer.DeviceRecordsItem> viewModelRecordsGetValue = null;
		java.lang.String viewModelTitleGetValue = null;
		int errorContainerViewVISIBLEViewGONE = 0;

		// 0xff is the union of the six property bits, the view-model bit 0x40 and the full-refresh
		// bit 0x80; if none is set, nothing is read.
		if ((dirtyFlags & 0xffL) != 0) {


			// Each property's mask is its own bit plus 0xc0. For example, a title emission sets
			// 0x1; 0x1 & 0xc1 is non-zero, so only the title block and the title setText run.
			if ((dirtyFlags & 0xc1L) != 0) {
				// read viewModel.title
				viewModelTitle = (viewModel != null) ? viewModel.getTitle() : null;
				// updateLiveDataRegistration points slot 0 at the current LiveData, so after a
				// view-model swap the old source no longer triggers rebinds.
				updateLiveDataRegistration(0, viewModelTitle);


				if (viewModelTitle != null) {
					// read viewModel.title.getValue()
					viewModelTitleGetValue = viewModelTitle.getValue();
				}
			}
			if ((dirtyFlags & 0xc2L) != 0) {
				// read viewModel.purchaseEnabled
				viewModelPurchaseEnabled = (viewModel != null) ? viewModel.getPurchaseEnabled() : null;
				updateLiveDataRegistration(1, viewModelPurchaseEnabled);


				if (viewModelPurchaseEnabled != null) {
					// read viewModel.purchaseEnabled.getValue()
					viewModelPurchaseEnabledGetValue = viewModelPurchaseEnabled.getValue();
				}


				// read safeUnbox(viewModel.purchaseEnabled.getValue())
				viewModelPurchaseEnabledGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPurchaseEnabledGetValue);
				if ((dirtyFlags & 0xc2L) != 0) {
					if (viewModelPurchaseEnabledGetValue1) {
						dirtyFlags |= 0x800L;
					} else {
						dirtyFlags |= 0x400L;
					}
				}


				// read safeUnbox(viewModel.purchaseEnabled.getValue()) ? View.VISIBLE : View.GONE
				viewModelPurchaseEnabledViewVISIBLEViewGONE = (viewModelPurchaseEnabledGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			if ((dirtyFlags & 0xc4L) != 0) {
				// read viewModel.records
				viewModelRecords = (viewModel != null) ? viewModel.getRecords() : null;
				updateLiveDataRegistration(2, viewModelRecords);


				if (viewModelRecords != null) {
					// read viewModel.records.getValue()
					viewModelRecordsGetValue = viewModelRecords.getValue();
				}
			}
			if ((dirtyFlags & 0xc8L) != 0) {
				// read viewModel.empty
				viewModelEmpty = (viewModel != null) ? viewModel.getEmpty() : null;
				// Slot 3 holds the empty flag, which controls emptyContainer below.
				updateLiveDataRegistration(3, viewModelEmpty);


				if (viewModelEmpty != null) {
					// read viewModel.empty.getValue()
					viewModelEmptyGetValue = viewModelEmpty.getValue();
				}


				// read safeUnbox(viewModel.empty.getValue())
				viewModelEmptyGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelEmptyGetValue);
				if ((dirtyFlags & 0xc8L) != 0) {
					if (viewModelEmptyGetValue1) {
						dirtyFlags |= 0x2000L;
					} else {
						dirtyFlags |= 0x1000L;
					}
				}


				// read safeUnbox(viewModel.empty.getValue()) ? View.VISIBLE : View.GONE
				emptyViewVISIBLEViewGONE = (viewModelEmptyGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			if ((dirtyFlags & 0xd0L) != 0) {
				// read viewModel.loading
				viewModelLoading = (viewModel != null) ? viewModel.getLoading() : null;
				// Slot 4 holds the loading flag, which drives the visibility of the included
				// loader's root view rather than a view of this layout.
				updateLiveDataRegistration(4, viewModelLoading);


				if (viewModelLoading != null) {
					// read viewModel.loading.getValue()
					viewModelLoadingGetValue = viewModelLoading.getValue();
				}


				// read safeUnbox(viewModel.loading.getValue())
				viewModelLoadingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
				if ((dirtyFlags & 0xd0L) != 0) {
					if (viewModelLoadingGetValue1) {
						dirtyFlags |= 0x200L;
					} else {
						dirtyFlags |= 0x100L;
					}
				}


				// read safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
				emptyContainerViewVISIBLEViewGONE = (viewModelLoadingGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
			if ((dirtyFlags & 0xe0L) != 0) {
				// read viewModel.refreshing
				viewModelRefreshing = (viewModel != null) ? viewModel.getRefreshing() : null;
				// Slot 5 holds the refreshing flag, which drives errorContainer's visibility.
				updateLiveDataRegistration(5, viewModelRefreshing);


				if (viewModelRefreshing != null) {
					// read viewModel.refreshing.getValue()
					viewModelRefreshingGetValue = viewModelRefreshing.getValue();
				}


				// read safeUnbox(viewModel.refreshing.getValue())
				viewModelRefreshingGetValue1 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRefreshingGetValue);
				if ((dirtyFlags & 0xe0L) != 0) {
					if (viewModelRefreshingGetValue1) {
						dirtyFlags |= 0x8000L;
					} else {
						dirtyFlags |= 0x4000L;
					}
				}


				// read safeUnbox(viewModel.refreshing.getValue()) ? View.VISIBLE : View.GONE
				errorContainerViewVISIBLEViewGONE = (viewModelRefreshingGetValue1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
			}
		}
		// Each view is written only under the same mask that computed its value, so a value still
		// at its default from above is never applied.
		if ((dirtyFlags & 0xc4L) != 0) {

			// setDeviceRecords receives null when the view model, its records LiveData or that
			// LiveData's value is null.
			ViewBindings.setDeviceRecords(this.itemsRecyclerView, viewModelRecordsGetValue);
		}
		if ((dirtyFlags & 0xd0L) != 0) {

			this.loaderLayout.getRoot().setVisibility(emptyContainerViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xc8L) != 0) {

			this.emptyContainer.setVisibility(emptyViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xc2L) != 0) {

			this.listContainer.setVisibility(viewModelPurchaseEnabledViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xe0L) != 0) {

			this.errorContainer.setVisibility(errorContainerViewVISIBLEViewGONE);
		}
		if ((dirtyFlags & 0xc1L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelTitleGetValue);
		}
		// Runs the loader binding's pending work in the same pass, so its views are updated
		// together with this layout's.
		executeBindingsOn(loaderLayout);
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included loader counts too, because it is only flushed through
		// executeBindings here.
		if (loaderLayout.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Invalidates all binding expressions and requests a new rebind to refresh UI, This is costly.
	 */

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 0x80 matches every mask, so the next pass reads all properties. The loader is
			// invalidated separately because it keeps its own flags.
			this.dirtyFlags = 0x80L;
		}
		loaderLayout.invalidateAll();
		requestRebind();
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passes the owner on, so LiveData observed by the loader binding follows the same
		// lifecycle.
		loaderLayout.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The case number is the observer slot used in updateLiveDataRegistration. Each case sets
		// bit 1<<slot (for example slot 3 sets 0x8), and that bit is the low bit of the property's
		// mask in executeBindings.
		switch (localFieldId) {
			case 0:
				return onTitleChanged((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
			case 1:
				return onLoadingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 2:
				return onRecordsChanged((androidx.lifecycle.LiveData<java.util.List<com.teldabex.teldabex.models.explorer.DeviceRecordsItem>>) object, fieldId);
			case 3:
				return onEmptyChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 4:
				return onPurchaseEnabledChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
			case 5:
				return onRefreshingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
		}
		return false;
	}

	private boolean onTitleChanged(androidx.lifecycle.LiveData<java.lang.String> viewModelTitle, int fieldId) {
		// fieldId 0 is the whole-value change reported for a LiveData; any other id returns false
		// and marks nothing dirty.
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onLoadingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLoading, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onRecordsChanged(androidx.lifecycle.LiveData<java.util.List<com.teldabex.teldabex.models.explorer.DeviceRecordsItem>> viewModelRecords, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onEmptyChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelEmpty, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onPurchaseEnabledChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelPurchaseEnabled, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onRefreshingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRefreshing, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
}
