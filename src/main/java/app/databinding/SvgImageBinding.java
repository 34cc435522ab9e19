/*
 * Loads one image URL into a single ImageView. setImageUrl stores the string and marks bit 0x1,
 * invalidateAll marks bit 0x2, and when either bit is set executeBindings passes the current URL
 * to ViewBindings.loadImageUrl. The layout has no includes and no id-only views, so the bindings
 * array holds only the root ImageView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.util.ViewBindings;

public class SvgImageBinding extends ImageUrlBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = null;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SvgImageBinding(DataBindingComponent bindingComponent, View root) {
        // One slot, because the ImageView is the layout's root and its only mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private SvgImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[0]);
        this.image.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 12 is the only accepted variable; the value is cast to String, so a value of another
        // type throws ClassCastException.
        if (12 == variableId) {
            setImageUrl((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setImageUrl(String ImageUrl) {
        this.mImageUrl = ImageUrl;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so the URL loaded is the one present when the flags were taken; a null URL is
        // passed on unchanged.
        final String cache_imageUrl = mImageUrl;

        // 0x3 matches both bits, so the image reloads on a new URL and on a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindings.loadImageUrl(this.image, cache_imageUrl);
        }
    }
}
