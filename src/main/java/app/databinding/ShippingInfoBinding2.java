/*
 * Binds a ShippingInfo entry and two callbacks to a row with edit and delete actions.
 * executeBindings writes the entry's formatted text into titleText when the entry changes or on a
 * full refresh. It attaches two ClickListeners, with source ids 1 and 2, only on the full-refresh
 * pass. Clicks come back through onItemClick, which switches on the source id and hands the
 * current shippingInfo to the edit or delete callback read at click time. The callback setters set
 * bits 0x2 and 0x1, which no mask in executeBindings tests, so replacing a callback takes effect
 * without rebinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import listeners.ClickListener;

public class ShippingInfoBinding2 extends ShippingInfoBinding implements ClickListener.ClickCallback {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

	private static final android.util.SparseIntArray viewIds;

	static {
		viewIds = new android.util.SparseIntArray();
		// One view that carries only a plain id gets slot 4, so it can be passed to the superclass
		// as the second ImageView.
		viewIds.put(com.teldabex.app.R.id.imageView17, 4);
	}

	private final androidx.constraintlayout.widget.ConstraintLayout editContainer;

	private final androidx.constraintlayout.widget.ConstraintLayout deleteContainer;

	private final android.view.View.OnClickListener editClickListener;

	private final android.view.View.OnClickListener deleteClickListener;

	// dirty flag
	private long dirtyFlags;

	public ShippingInfoBinding2(DataBindingComponent bindingComponent, View root) {
		// Five slots: the root, the delete container, the title, the left icon and the id-mapped
		// image.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIds));
	}

	private ShippingInfoBinding2(DataBindingComponent bindingComponent, View root,
								 Object[] bindings) {
		// Slot 0 is the root, kept here as editContainer. Slot 1 is the delete container, slot 2
		// the title text and slot 3 the left icon.
		super(bindingComponent, root, 0,
				(android.widget.ImageView) bindings[3], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[2]);

		dirtyFlags = -1L;

		this.leftIcon.setTag(null);
		this.editContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.editContainer.setTag(null);
		this.deleteContainer = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
		this.deleteContainer.setTag(null);
		this.titleText.setTag(null);

		setRootTag(root);
		// listeners
		editClickListener = new ClickListener(this,1);
		deleteClickListener = new ClickListener(this,2);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Check for our bindable setter fields
		switch (variableId) {
			case 24:
				setOnDeleteCallback((kotlin.jvm.functions.Function1<com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo, kotlin.Unit>) variable);
				break;
			case 22:
				setOnEditCallback((kotlin.jvm.functions.Function1<com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo, kotlin.Unit>) variable);
				break;
			case 31:
				setShippingInfo((com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo) variable);
				break;
			default:
				variableSet = false;
		}

		return variableSet;
	}

	// Setters
	@Override
	public void setOnEditCallback(kotlin.jvm.functions.Function1<com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo, kotlin.Unit> onEditCallback) {
		this.onEditCallback = onEditCallback;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(22);
		super.requestRebind();

	}
	@Override
	public void setOnDeleteCallback(kotlin.jvm.functions.Function1<com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo, kotlin.Unit> onDeleteCallback) {
		this.onDeleteCallback = onDeleteCallback;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(24);
		super.requestRebind();

	}
	@Override
	public void setShippingInfo(com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo shippingInfo) {
		this.shippingInfo = shippingInfo;
		synchronized (this) {
			dirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(31);
		super.requestRebind();

	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// localize variables for thread safety
		// onDeleteCallback
		kotlin.jvm.functions.Function1<com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo, kotlin.Unit> onDeleteCallback = this.onDeleteCallback;
		// shippingInfo
		com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo shippingInfo = this.shippingInfo;
		// onDeleteCallback != null
		boolean onDeleteCallbackJavaLangObjectNull = false;
		// onEditCallback
		kotlin.jvm.functions.Function1<com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo, kotlin.Unit> onEditCallback = this.onEditCallback;
		// onEditCallback != null
		boolean onEditCallbackJavaLangObjectNull = false;



		// A source id other than 1 or 2 falls through without calling either callback.
		switch(sourceId) {
			case 2: {

				onDeleteCallbackJavaLangObjectNull = (onDeleteCallback) != (null);
				if (onDeleteCallbackJavaLangObjectNull) {












					// shippingInfo is passed as read; if it was never set, the callback receives
					// null.
					onDeleteCallback.invoke(shippingInfo);
				}
				break;
			}
			case 1: {

				onEditCallbackJavaLangObjectNull = (onEditCallback) != (null);
				if (onEditCallbackJavaLangObjectNull) {












					onEditCallback.invoke(shippingInfo);
				}
				break;
			}
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.teldabex.teldabex.models.deviceMint.shippingInfo.ShippingDetailsResponse.ShippingDetailsData.ShippingInfo shippingInfo = this.shippingInfo;
		java.lang.String shippingInfoFormattedInfo = null;

		// 0xc combines the entry bit 0x4 with the full-refresh bit 0x8. A null entry leaves the
		// text null, and it is still written below.
		if ((dirtyFlags & 0xcL) != 0) {
			// read shippingInfo != null


			if (shippingInfo != null) {

				// read shippingInfo.getFormattedInfo()

				shippingInfoFormattedInfo = shippingInfo.getFormattedInfo();
			}
		}
		// Bit 0x8 comes only from invalidateAll, so the edit listener goes onto leftIcon and the
		// delete listener onto deleteContainer on full refreshes only.
		if ((dirtyFlags & 0x8L) != 0) {
			this.leftIcon.setOnClickListener(editClickListener);
			this.deleteContainer.setOnClickListener(deleteClickListener);
		}
		if ((dirtyFlags & 0xcL) != 0) {
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, shippingInfoFormattedInfo);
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
			// 0x8 matches both masks, so the next pass reattaches both listeners and rewrites the
			// title.
			this.dirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/* flag mapping
        flag 0 (0x1L): onDeleteCallback
        flag 1 (0x2L): onEditCallback
        flag 2 (0x4L): shippingInfo
        flag 3 (0x8L): null
    flag mapping end*/
}
