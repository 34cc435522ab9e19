/*
 * Binds an OnboardItemRewardBooster to a reward row showing a title, a detailed text and an image.
 * setBooster stores the booster, sets bit 1 in mDirtyFlags and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings takes and clears the flags and rewrites all three
 * views when either bit is set. The constructor's call to invalidateAll guarantees the first pass
 * fills the row.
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

import com.teldabex.teldabex.models.OnboardItemRewardBooster;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.util.ViewBindings;

public class RewardBoosterBinding2 extends RewardBoosterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    private long mDirtyFlags = -1L;

    @NonNull
    private final ConstraintLayout rootLayout;

    public RewardBoosterBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are: root layout 0, icon 1, title 2, value 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    protected boolean onFieldChange(int index, final Object error, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 15 goes to setBooster; any other id returns false.
        if (15 == variableId) {
            setBooster((OnboardItemRewardBooster) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setBooster(@Nullable OnboardItemRewardBooster booster) {
        // The booster is kept in the parent's reward field, which executeBindings reads back.
        this.reward = booster;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String detailedDescription;
        int imageResourceId;
        String description;
        OnboardItemRewardBooster booster;
        // Taking and clearing the flags together lets a setter call during this pass trigger
        // another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        booster = this.reward;
        detailedDescription = null;
        imageResourceId = 0;
        description = null;

        // Mask 3 covers the booster bit and the invalidation bit. A null booster leaves both texts
        // null and the image id 0.
        if ((dirtyFlags & 3L) != 0L && booster != null) {
            {
                detailedDescription = booster.getDetailedDescription();
                imageResourceId = booster.getImageId();
                description = booster.getDescription();
            }
        }
        if ((dirtyFlags & 3L) != 0L) {
            // The short description fills titleText, the detailed description fills valueText, and
            // getImageId supplies the icon's resource id.
            TextViewBindingAdapter.setText(this.titleText, description);
            TextViewBindingAdapter.setText(this.valueText, detailedDescription);
            ViewBindings.setImageResourceId(this.iconImage, imageResourceId);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0)
                return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR; a pending bit 1 is covered because the same mask
            // handles both bits.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    private RewardBoosterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                ,
                (TextView) bindings[2]
                ,
                (TextView) bindings[3]
                ,
                (ImageView) bindings[1]);
        // Clears the layout tags mapBindings used to find views, before setRootTag marks root as
        // belonging to this binding.
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        this.iconImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
