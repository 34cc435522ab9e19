/*
 * Binds an OrderResponse and a click handler to a pending-order row. The order's formatted swap
 * and receive amounts are written into two text views when the order changes or on a full refresh.
 * The cancel button gets its single ClickListener only on a full-refresh pass. That listener calls
 * back into onItemClick, which reads the current clickHandler at click time, so a handler set
 * later takes effect without re-attaching anything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse;

import listeners.ClickListener;

public class PendingOrderBinding extends PendingOrderDetailsBinding implements ClickListener.ClickCallback {

	private static final ViewDataBinding.IncludedLayouts includes = null;

	private static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		// Four views that no expression binds get slots 4–7, so they can be passed to the
		// superclass constructor.
		viewIds.put(R.id.imageView2, 4);
		viewIds.put(R.id.textView14, 5);
		viewIds.put(R.id.textView62, 6);
		viewIds.put(R.id.textView79, 7);
	}

	private final ConstraintLayout root;

	private final View.OnClickListener clickListener;

	// dirty flag
	private long dirtyFlags;

	public PendingOrderBinding(DataBindingComponent bindingComponent, View root) {
		// Eight slots: the root, the three bound views and the four id-mapped ones.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewIds));
	}

	private PendingOrderBinding(DataBindingComponent bindingComponent, View root,
								Object[] bindings) {
		super(bindingComponent, root, 0,
				(android.widget.Button) bindings[3], (android.widget.TextView) bindings[2], (android.widget.ImageView) bindings[4], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[7]);

		dirtyFlags = -1L;

		this.cancelButton.setTag(null);
		this.statusText.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		this.amountText.setTag(null);

		setRootTag(root);
		// listeners
		clickListener = new ClickListener(this,1);

		invalidateAll();
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// Check for our bindable setter fields
		switch (variableId) {
			case 23:
				// The cast assumes a Function0 is passed; any other type throws ClassCastException
				// here.
				setClickHandler((kotlin.jvm.functions.Function0<kotlin.Unit>) variable);
				break;
			case 26:
				setOrderResponse((OrderResponse) variable);
				break;
			default:
				variableSet = false;
		}

		return variableSet;
	}

	// Setters
	@Override
	public void setClickHandler(kotlin.jvm.functions.Function0<kotlin.Unit> clickHandler) {
		this.clickHandler = clickHandler;
		synchronized (this) {
			// Bit 0x1 is in no mask in executeBindings, so a new handler only triggers a pass that
			// writes nothing; the click path reads the field directly.
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(23);
		super.requestRebind();

	}
	@Override
	public void setOrderResponse(OrderResponse orderResponse) {
		this.orderResponse = orderResponse;
		synchronized (this) {
			dirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(26);
		super.requestRebind();

	}

	@Override
	public final void onItemClick(int sourceId, View view) {
		// localize variables for thread safety
		// clickHandler
		kotlin.jvm.functions.Function0<kotlin.Unit> clickHandler = this.clickHandler;
		// clickHandler != null
		boolean clickHandlerJavaLangObjectNull = false;



		clickHandlerJavaLangObjectNull = (clickHandler) != (null);
		// With no handler set, a click does nothing.
		if (clickHandlerJavaLangObjectNull) {












			clickHandler.invoke();
		}
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		java.lang.String orderResponseStatusAmount = null;
		java.lang.String orderResponseAmountValue = null;
		com.teldabex.teldabex.models.peer2peer.xendBridgePendingOrderDetails.OrderResponse orderResponse = this.orderResponse;

		// 0x6 combines the order bit 0x2 with the full-refresh bit 0x4. A null order leaves both
		// strings null, and they are still written below.
		if ((dirtyFlags & 0x6L) != 0) {
			// read orderResponse != null


			if (orderResponse != null) {

				// read orderResponse.getFormattedSwapAmount()

				orderResponseStatusAmount = orderResponse.getFormattedSwapAmount();
				// read orderResponse.getFormattedReceiveAmount()
				orderResponseAmountValue = orderResponse.getFormattedReceiveAmount();
			}
		}
		// Bit 0x4 is set only by invalidateAll, so the listener is attached on the first bind and
		// after each full invalidate, not on every order change.
		if ((dirtyFlags & 0x4L) != 0) {
			this.cancelButton.setOnClickListener(clickListener);
		}
		if ((dirtyFlags & 0x6L) != 0) {

			// statusText shows the formatted receive amount and amountText the formatted swap
			// amount.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, orderResponseAmountValue);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, orderResponseStatusAmount);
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
			// 0x4 matches both masks, so the next pass attaches the listener and rewrites both
			// texts.
			this.dirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	/* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): orderResponse
        flag 2 (0x4L): null
    flag mapping end*/
}
