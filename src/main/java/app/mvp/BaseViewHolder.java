/*
 * Base RecyclerView holder that looks up child views of its item view by id, caching each lookup
 * in a SparseArray. Its setters for images, text, text color and size are all built on that
 * lookup.
 */
package app.mvp;

import android.net.Uri;
import android.text.Spannable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import imaging.ImageTransform;

/**
 * A wrapper for base configuration of a RecyclerViews ViewHolders
 */
public class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Cache keyed by view id; an id that is not found is stored as null, so it is searched for
     * again on every call.
     */
    private final SparseArray<View> viewCache = new SparseArray<>();

    BaseViewHolder(View itemView) {
        super(itemView);
    }

    protected <E extends View> E findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            view = itemView.findViewById(id);
            viewCache.put(id, view);
        }
        // Unchecked cast: the caller's expected type is not verified here, so a wrong type fails
        // with ClassCastException at the call site.
        return (E) view;
    }

    /**
     * Unlike loadImage and the size setters, these setters cast without a null check, so an id
     * that is not found throws NullPointerException.
     */
    protected void setImageResource2(int viewId, int resId) {
        ((ImageView) findView(viewId)).setImageResource(resId);
    }

    protected void loadImage(int viewId, String imageUrl, int width, int height) {

        ImageView view = findView(viewId);
        // Skipped when the view id is not found; otherwise the URL is parsed with Uri.parse, and
        // the image passes through ImageTransform with arguments 5 and 0 before display.
        if (view != null) {
            Picasso.get()
                    .load(Uri.parse(imageUrl))
                    .transform(new ImageTransform(5, 0))
                    .n(width, height)
                    .a()
                    .into(view);
        }
    }

    protected void setSpannableText(int viewId, Spannable text) {
        ((TextView) findView(viewId)).setText(text, TextView.BufferType.SPANNABLE);
    }

    protected void setText2(int viewId, CharSequence text) {
        ((TextView) findView(viewId)).setText(text);
    }

    protected void setTextColor2(int viewId, int textColor) {
        ((TextView) findView(viewId)).setTextColor(textColor);
    }

    protected void setViewHeight(int viewId, int height) {
        View v = findView(viewId);
        if (v == null) {
            return;
        }
        // The height is written into the existing layout params without calling setLayoutParams,
        // so it only takes effect when the view is next laid out; a view that is not found is
        // ignored.
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.height = height;
    }

    protected void setViewSize(int viewId, int width, int height) {
        View v = findView(viewId);
        if (v == null) {
            return;
        }
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        lp.width = width;
        lp.height = height;
    }
}
