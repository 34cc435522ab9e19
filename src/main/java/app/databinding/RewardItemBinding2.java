/*
 * Binds a Reward to an item row: its formatted interest goes to pointsText and its formatted date
 * to descriptionText. setReward sets dirty bit 0x1 and invalidateAll sets bit 0x4, and
 * executeBindings acts when either bit is present under mask 0x5. A reward click callback can also
 * be stored through setListener or through variable id 1.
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
import com.teldabex.teldabex.models.rewardBooster.Reward;

public class RewardItemBinding2 extends RewardItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are found by id, at slots 3 and 4. pointsText and descriptionText are tagged
        // at slots 1 and 2, and the root is at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView26, 3);
        sViewsWithIds.put(R.id.textView80, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout mRoot;

    public RewardItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        // An array size of 5 covers the root, the two tagged views and the two views found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RewardItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These four views are handed to the parent binding, which holds the fields they are
        // stored in.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        this.pointsText.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The invalidate bit here is 0x4. executeBindings tests it through mask 0x5
                // together with the reward bit 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Two variable ids are accepted: 15 for the reward and 1 for the click callback. An object
        // of the wrong type for either raises ClassCastException at the cast.
        if (15 == variableId) {
            setReward((Reward) variable);
        }
        else if (1 == variableId) {
            setListener((kotlin.jvm.functions.Function1<Reward, kotlin.Unit>) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReward(@Nullable Reward reward) {
        this.reward = reward;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public void setListener(@Nullable kotlin.jvm.functions.Function1<Reward, kotlin.Unit> listener) {
        // Only stores the callback. Unlike setReward, it sets no dirty bit and requests no rebind.
        this.rewardClickListener = listener;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }

        java.lang.String rewardFormattedDate = null;
        java.lang.String rewardFormattedInterest = null;
        // The reward is copied locally so both getters read the same instance.
        Reward reward = this.reward;

        // After setReward, 0x1 & 0x5 = 0x1 and the block runs. After invalidateAll, 0x4 & 0x5 =
        // 0x4 and it also runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null reward leaves both strings null, and both texts are then set from null.
                if (reward != null) {
                    // read reward.formattedInterest
                    rewardFormattedInterest = reward.getFormattedInterest();
                    // read reward.formattedDate
                    rewardFormattedDate = reward.getFormattedDate();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsText, rewardFormattedInterest);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, rewardFormattedDate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reward
        flag 2 (0x4L): null
    flag mapping end*/
}
