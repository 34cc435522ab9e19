/*
 * Binds a NetworkMode to a row made of an icon and a title, with no click handling. setMode()
 * stores the mode, sets bit 1 under the lock and requests a rebind. On a mode change or a full
 * refresh, executeBindings() takes and clears the flags, writes the title text and passes the icon
 * resource id to ViewBindings.setImageResourceId().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;
import com.teldabex.teldabex.models.NetworkMode;

public class NetworkModeItemBinding extends NetworkModeBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // With no id map, every slot is located by tag.
        sViewsWithIds = null;
    }
    /**
     * Bits: 1 is mode and 2 is full refresh, which is why executeBindings() tests mask 3.
     */
    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;
    public NetworkModeItemBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root LinearLayout at 0 and the two bound views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    private NetworkModeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.iconImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        // Replaces the starting -1 flags with 2, so the first pass writes both views even before a
        // mode is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 15 is accepted, as the mode; any other id returns false.
        if (15 == variableId) {
            setMode((NetworkMode) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setMode(NetworkMode Mode) {
        this.mNetworkMode = Mode;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing under the lock keeps a setMode() made during this pass for a later pass.
            this.mDirtyFlags = 0L;
        }
        NetworkMode networkMode = this.mNetworkMode;

        String modeTitle = null;
        int modeIcon = 0;

        if ((dirtyFlags & 3) != 0) {

            // A null mode leaves the title null and the icon 0, and both are still applied below.
            if (networkMode != null) {
                // read mode.title
                modeTitle = networkMode.getTitle();
                // read mode.icon
                modeIcon = networkMode.getIcon();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            ViewBindings.setImageResourceId(this.iconImage, modeIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, modeTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the full-refresh bit alone, and it falls inside the 3 mask in executeBindings().
            this.mDirtyFlags = 2L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
