/*
 * Binds one OnBoardItemExplorer to an item layout. setExplorer, or setVariable with id 15, stores
 * the item, sets dirty bit 0x1 and requests a rebind. executeBindings then writes the item's
 * description into titleText and its image id into itemImage. No LiveData or observable fields are
 * watched, so only a new item or invalidateAll triggers a pass, and the detailedDescription view
 * is resolved into slot 3 but gets no value here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;
import com.teldabex.teldabex.models.OnBoardItemExplorer;

import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnBoardItemBinding extends OnBoardItemBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, and sViewsWithIds lists only the one view with an id but
        // no binding expression.
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.detailedDescription, 3);
    }

    /**
     * The root ConstraintLayout from slot 0 is held here rather than in the base class.
     */
    @NonNull
    private final ConstraintLayout container;
    private long mDirtyFlags;

    public OnBoardItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private OnBoardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. Slots 2, 3 and 1 become titleText, the detailedDescription view
        // and itemImage.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[1]);
        // Every bit is set until invalidateAll narrows the state to the full-rebind bit.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.itemImage.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full rebind. executeBindings tests mask 3, so either this bit or the
            // item bit 0x1 refreshes both views.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object obj, int branch) {
        // Nothing is observed, so a field change never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15 is accepted, matching notifyPropertyChanged in setExplorer; other ids return
        // false.
        if (15 != variableId) {
            return false;
        }
        setExplorer((OnBoardItemExplorer) variable);
        return true;
    }

    public void setExplorer(@Nullable OnBoardItemExplorer explorer) {
        // Null is accepted. The next pass then gives itemImage image id 0 and titleText a null
        // description.
        this.mItem = explorer;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The bits are copied and cleared under the lock, so a setExplorer call during the
            // pass sets a fresh bit for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int explorerImageId = 0;
        String explorerDescription = null;
        OnBoardItemExplorer explorer = mItem;
        // Under mask 3, a new item or a full rebind reads both values; titleText receives
        // getDescription.
        if ((dirtyFlags & 3L) != 0) {
            if (explorer != null) {
                explorerImageId = explorer.getImageId();
                explorerDescription = explorer.getDescription();
            }
        }
        if ((dirtyFlags & 3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, explorerDescription);
            ViewBindings.setImageResourceId(this.itemImage, explorerImageId);
        }
    }
}
