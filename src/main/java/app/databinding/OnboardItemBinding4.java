/*
 * Binds one onboarding page. setItem stores an OnboardItem and sets dirty bit 1, and
 * executeBindings copies its image id, title and description into an ImageView and two TextViews
 * held in this class's fields. Bit 2 is the invalidate-all flag set by the constructor. No fields
 * are observed, so only setItem or invalidateAll cause a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.teldabex.teldabex.models.OnboardItem;
import app.util.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class OnboardItemBinding4 extends OnboardItemBinding3 {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout container;
    private final ImageView icon;
    private final TextView titleText;
    private final TextView descriptionText;

    private long mDirtyFlags = -1;

    public OnboardItemBinding4(DataBindingComponent rootComponent, View rootView) {
        // There are four view slots: 0 the root LinearLayout, 1 the icon, 2 the title and 3 the
        // description.
        this(rootComponent, rootView, mapBindings(rootComponent, rootView, 4, sIncludes, sViewsWithIds));
    }

    private OnboardItemBinding4(DataBindingComponent rootComponent, View rootView, Object[] boundData) {
        // Zero observed fields, which is why onFieldChange always returns false.
        super(rootComponent, rootView, 0);
        container = (LinearLayout) boundData[0];
        container.setTag(null);
        icon = (ImageView) boundData[1];
        icon.setTag(null);
        titleText = (TextView) boundData[2];
        titleText.setTag(null);
        descriptionText = (TextView) boundData[3];
        descriptionText.setTag(null);
        setRootTag(rootView);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int fieldId, Object state, int keyValue) {
        return false;
    }

    @Override
    public boolean setVariable(int fieldId, Object value) {
        // Only variable id 15, the item, is accepted; any other id returns false.
        if (15 != fieldId) {
            return false;
        }

        setItem((OnboardItem) value);
        return true;
    }

    public void setItem(OnboardItem nextValue) {
        mItem = nextValue;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The item is read after the flags are cleared, so a setItem arriving during this pass
        // sets bit 1 again and schedules another pass.
        OnboardItem currentItem = mItem;
        int imageResId = 0;
        String titleValue = null;
        String descriptionValue = null;
        // Mask 3 is the item bit 1 plus the invalidate bit 2. With a null item the views are still
        // written, with image id 0 and null texts.
        if ((dirtyFlags & 3L) != 0 && currentItem != null) {
            titleValue = currentItem.getTitle();
            imageResId = currentItem.getImageId();
            descriptionValue = currentItem.getDescription();
        }

        if ((dirtyFlags & 3L) != 0) {
            ViewBindings.setImageResourceId(icon, imageResId);
            TextViewBindingAdapter.setText(titleText, titleValue);
            TextViewBindingAdapter.setText(descriptionText, descriptionValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

}
