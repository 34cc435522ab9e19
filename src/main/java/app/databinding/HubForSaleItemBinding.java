/*
 * Binds one hotspot hub to a card with a name text and an image, and sends clicks on the card's
 * inner layout to a Kotlin callback. setHub() and setOnHubClick() store their value, set a dirty
 * bit under the instance lock and request a rebind. executeBindings() takes and clears the bits,
 * then writes the display name and loads the image URL. The ClickListener is attached to slot 1
 * only on a full refresh, which the constructor's invalidateAll() supplies.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import com.teldabex.app.R;
import com.teldabex.teldabex.models.deviceMint.HubForSaleResponse;
import listeners.ClickListener;

/**
 * A card for one hotspot hub. Clicking the inner ConstraintLayout at slot 1 passes the current hub
 * to mOnHubClick.
 */
public class HubForSaleItemBinding extends HubSaleBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        // imageView17 is located by id into slot 4, and the other slots are located by tag; the
        // five slots in mapBindings() cover 0 to 4.
        sViewsWithIds.put(R.id.imageView17, 4);
    }
    /**
     * Bits are 1 for the hub, 2 for the click callback and 4 for a full refresh. The constructor's
     * invalidateAll() replaces this -1 with 4 before any pass runs.
     */
    private long mDirtyFlags = -1L;
    private final CardView mboundView0;
    private final ConstraintLayout mboundView1;
    private final android.view.View.OnClickListener mCallback59;
    public HubForSaleItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, sViewsWithIds));
    }
    private HubForSaleItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[2]
        );
        this.nameText.setTag(null);
        this.statusIcon.setTag(null);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Callback id 1; onItemClick ignores both of its arguments.
        this.mCallback59 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setHub((HubForSaleResponse.HotspotHub) variable);
        }
        else if (22 == variableId) {
            setOnHubClick((kotlin.jvm.functions.Function1<HubForSaleResponse.HotspotHub, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHub(HubForSaleResponse.HotspotHub Hub) {
        this.mHub = Hub;
        synchronized(this) {
            // With bit 1 alone, the pass updates the name and image (1 & 5 is 1) but skips the
            // listener (1 & 4 is 0).
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setOnHubClick(kotlin.jvm.functions.Function1<HubForSaleResponse.HotspotHub, kotlin.Unit> OnHubClick) {
        this.mOnHubClick = OnHubClick;
        synchronized(this) {
            // No mask in executeBindings() tests bit 2. onItemClick reads mOnHubClick at click time instead.
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int callbackArg_0, View callbackArg_1) {
        // The hub and the callback are read at click time, so the latest setHub() value is passed,
        // even when it is null. With no callback the click is ignored.
        HubForSaleResponse.HotspotHub hub = this.mHub;
        kotlin.jvm.functions.Function1<HubForSaleResponse.HotspotHub, kotlin.Unit> OnHubClick = this.mOnHubClick;
        if (OnHubClick != null) {

            kotlin.Unit result = OnHubClick.invoke(hub);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Snapshotting and clearing under the lock keeps bits set during this pass for the
            // next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        HubForSaleResponse.HotspotHub hub = this.mHub;

        String hubImageUrl = null;
        String hubDisplayName = null;

        // With a null hub, both the URL and the name stay null and are still written below.
        if ((dirtyFlags & 5) != 0) {

            if (hub != null) {
                // read hub.imageUrl
                hubImageUrl = hub.getImageUrl();
                // read hub.displayName
                hubDisplayName = hub.getDisplayName();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            this.mboundView1.setOnClickListener(this.mCallback59);
        }
        if ((dirtyFlags & 5) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, hubDisplayName);
            ViewBindings.loadImageUrl(this.statusIcon, hubImageUrl);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bit 2 alone still reports pending, even though the pass applies nothing for it.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
