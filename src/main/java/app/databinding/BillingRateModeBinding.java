/*
 * Binds a BillingRateMode to a row layout: setting the mode marks it dirty and requests a rebind,
 * and executeBindings then copies its title, description and icon resource into the label, value
 * and icon views. Dirty state lives in one long guarded by this object's monitor. Bit 0x1 means
 * the mode changed and bit 0x2 means a full refresh was requested. Either bit causes all three
 * views to be rewritten on the next pass.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.BillingRateMode;

import app.util.ViewBindings;

public class BillingRateModeBinding extends BillingRateBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

	private static final android.util.SparseIntArray viewIds = null;

	private final android.widget.LinearLayout root;
	// dirty flag
	private long dirtyFlags;

	public BillingRateModeBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks the inflated tree and returns an array of 4 views. With no included
		// layouts and no id map, the slots come from the layout's own binding tags, and slot 0 is
		// the root.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIds));
	}

	private BillingRateModeBinding(DataBindingComponent bindingComponent, View root,
								   Object[] bindings) {
		super(bindingComponent, root, 0,
				(android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[1], (android.widget.TextView) bindings[2]);

		// Marks everything dirty before any view is touched; invalidateAll below then narrows this
		// to the full-refresh bit.
		dirtyFlags = -1L;

		// Clearing the tags removes the binding markers left on the views by inflation once their
		// slots are known.
		this.valueText.setTag(null);
		this.root = (android.widget.LinearLayout) bindings[0];
		this.root.setTag(null);
		this.iconView.setTag(null);
		this.labelText.setTag(null);

		setRootTag(root);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Only variable id 15 is accepted; any other id returns false and leaves the binding
		// unchanged.
		boolean variableSet = true;
		// Check for our bindable setter fields
		if (15 == variableId) {
			setRateMode((BillingRateMode) variable);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	// Setters
	public void setRateMode(BillingRateMode billingRateMode) {
		this.billingRateMode = billingRateMode;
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
			// The flags are snapshotted and cleared under the lock, so a setter that runs during
			// binding sets a fresh bit and schedules another pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.teldabex.teldabex.models.BillingRateMode billingRateMode = this.billingRateMode;

		java.lang.String billingRateModeTitle = null;
		java.lang.String billingRateModeDescription = null;
		int billingRateModeRateTypeIcon = 0;

		if ((dirtyFlags & 0x3L) != 0) {


			// A null mode leaves both texts null and the icon id 0, and those values are still
			// written to the views below.
			if (billingRateMode != null) {
				// read billingRateMode.title
				billingRateModeTitle = billingRateMode.getTitle();
				// read billingRateMode.description
				billingRateModeDescription = billingRateMode.getDescription();
				// read billingRateMode.rateTypeIcon
				billingRateModeRateTypeIcon = billingRateMode.getRateTypeIcon();
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, billingRateModeDescription);
			ViewBindings.setImageResourceId(this.iconView, billingRateModeRateTypeIcon);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, billingRateModeTitle);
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
			// Assigns rather than ORs, which drops the -1L set in the constructor; 0x2 alone still
			// matches the 0x3 mask, so the next pass rebinds every view.
			this.dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}
}
