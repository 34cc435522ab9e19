/*
 * Binds a NewOnboardItem's title and description into two TextViews under a LinearLayout root.
 * setItem, or setVariable with id 15, stores the item, raises bit 1 and requests a rebind.
 * invalidateAll raises bit 2 instead. executeBindings then copies both strings into the views when
 * either bit is set, so an item change and a full invalidation lead to the same write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.teldabex.teldabex.models.NewOnboardItem;

public class OnboardItemBinding2 extends OnboardItemBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Null because all three views are found by their binding tags in slots 0-2, not by view id.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = null;

    private final LinearLayout rootLayout;
    private final TextView titleText;
    private final TextView descriptionText;
    private long dirtyFlags = -1;

    public OnboardItemBinding2(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    public void setItem(NewOnboardItem item) {
        this.item = item;
        synchronized (this) {
            // OR keeps any invalidation bit that is already waiting, so a pending full rebind is
            // not lost.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear happen in one locked step, so a setItem arriving mid-pass sets
            // fresh bits for the next pass instead of being wiped.
            this.dirtyFlags = 0L;
        }
        NewOnboardItem item = this.item;
        String textViewDescription = null;
        String textViewTitle = null;
        // Example: after setItem only bit 1 is set, and 1 & 3 = 1, so both texts are read; with a
        // null item both stay null and the views are given null.
        if ((dirtyFlags & 3) != 0 && item != null) {
            textViewTitle = item.getTitle();
            textViewDescription = item.getDescription();
        }
        if ((dirtyFlags & 3) != 0) {
            TextViewBindingAdapter.setText(this.titleText, textViewTitle);
            TextViewBindingAdapter.setText(this.descriptionText, textViewDescription);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return true;
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object obj, int changeIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object object) {
        if (15 == fieldId) {
            setItem((NewOnboardItem) object);
            return true;
        } else {
            return false;
        }
    }

    private OnboardItemBinding2(DataBindingComponent component, View view, Object[] objects) {
        // Zero observed fields: the item is a plain object, so onFieldChange never has anything to
        // track.
        super(component, view, 0);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) objects[1];
        this.titleText.setTag(null);
        this.descriptionText = (TextView) objects[2];
        this.descriptionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

}
