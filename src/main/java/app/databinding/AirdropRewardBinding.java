/*
 * Exposes the airdrop reward screen's views as public fields and binds nothing else. It takes no
 * variables, so executeBindings only clears the dirty bits. Text and clicks are set by the code
 * that holds the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.app.R;

/**
 * Binding for the activity_airdrop_reward layout: the total and the two withdraw buttons. Binds no
 * variables.
 */
public class AirdropRewardBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with these ids land in slots 1 to 3 of the array mapBindings returns, and slot 0
        // is the root.
        sViewsWithIds.put(R.id.total_text, 1);
        sViewsWithIds.put(R.id.withdraw_button, 2);
        sViewsWithIds.put(R.id.withdraw_detail_button, 3);
    }

    public final TextView totalText;
    public final Button withdrawButton;
    public final Button withdrawDetailButton;

    public AirdropRewardBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AirdropRewardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.totalText = (TextView) bindings[1];
        this.withdrawButton = (Button) bindings[2];
        this.withdrawDetailButton = (Button) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for a full invalidation. It only keeps hasPendingBindings true
            // until the next executeBindings.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This binding has no variable ids, so every setVariable call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound here; clearing the bits is what ends the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits are set, the same value as -1L. Its place at the end of the class does not delay
     * it: field initializers run right after the super constructor returns, before the assignments
     * in the private constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
