/*
 * Binding base for a layout with a single ImageView and one bindable URL string; setImageUrl is
 * abstract, so a subclass decides how the string reaches the image, and mImageUrl may be null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings({"unchecked","deprecation"})
public abstract class ImageUrlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView image;
    @Bindable
    protected String mImageUrl;

    protected ImageUrlBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }

    public abstract void setImageUrl(@Nullable String imageUrl);
}
