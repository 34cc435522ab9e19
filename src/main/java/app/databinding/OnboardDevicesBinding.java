/*
 * Binds an OnboardItemDevices to an onboarding page. setDevices stores the item and sets bit 0x1,
 * and invalidateAll sets bit 0x2. Whenever either bit is set, executeBindings writes the item's
 * description, detailed description and image id into the title, description and icon views. The
 * flags are read and reset under this object's lock, so a setter running during a pass schedules
 * another pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.OnboardItemDevices;

import app.util.ViewBindings;

public class OnboardDevicesBinding extends OnboardItemBinding5 {

	private static final IncludedLayouts includes = null;

	private static final SparseIntArray viewIds = null;

	private final ConstraintLayout root;
	// dirty flag
	private long dirtyFlags;

	public OnboardDevicesBinding(DataBindingComponent bindingComponent, View root) {
		// Four slots: the root plus the three views that expressions bind.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
	}

	private OnboardDevicesBinding(DataBindingComponent bindingComponent, View root,
								  Object[] bindings) {
		// Slot 0 is the root ConstraintLayout, slot 1 the icon, slot 2 the title and slot 3 the
		// description view. They are passed up in the order the superclass constructor expects.
		super(bindingComponent, root, 0,
				(android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1]);

		dirtyFlags = -1L;

		this.titleText.setTag(null);
		this.descriptionText.setTag(null);
		this.iconImage.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only id 15 is accepted; any other id returns false.
		boolean variableSet = true;
		// Check for our bindable setter fields
		if (15 == variableId) {
			setDevices((OnboardItemDevices) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	// Setters
	public void setDevices(OnboardItemDevices onboardItem) {
		this.onboardItem = onboardItem;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(15);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.teldabex.teldabex.models.OnboardItemDevices onboardItem = this.onboardItem;

		java.lang.String onItemsDetailedDescription = null;
		int onItemsImageId = 0;
		java.lang.String onItemsDescription1 = null;

		if ((dirtyFlags & 0x3L) != 0) {


			// With a null item, both texts stay null and the image id stays 0, and these are still
			// written to the views.
			if (onboardItem != null) {
				// read onboardItem.detailedDescription
				onItemsDetailedDescription = onboardItem.getDetailedDescription();
				// read onboardItem.imageId
				onItemsImageId = onboardItem.getImageId();
				// read onboardItem.description
				onItemsDescription1 = onboardItem.getDescription();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			// titleText receives the short description and descriptionText the detailed one; the
			// item has no separate title here.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, onItemsDescription1);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, onItemsDetailedDescription);
			ViewBindings.setImageResourceId(this.iconImage, onItemsImageId);
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return dirtyFlags != 0;
		}
	}

	/**
	 * Invalidates all binding expressions and requests a new rebind to refresh UI, This is costly.
	 */

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Overwrites the -1L from the constructor; 0x2 alone matches the 0x3 mask, so all
			// three views are rewritten.
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
