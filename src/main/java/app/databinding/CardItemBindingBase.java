/*
 * Abstract data-binding base for a card item layout: it keeps final references to the root
 * ConstraintLayout, a CardView, an ImageView and a TextView, which a concrete subclass supplies
 * once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardItemBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final CardView cardView;
    public final ImageView imageView;
    public final TextView textView;

    protected CardItemBindingBase(
            Object localFields,
            View rootView,
            int bindingFlags,
            ConstraintLayout rootLayout,
            CardView linearLayout1,
            ImageView imageView,
            TextView textView
    ) {
        super(localFields, rootView, bindingFlags);
        this.rootLayout = rootLayout;
        // The card view arrives through the parameter linearLayout1 and is stored as cardView.
        cardView = linearLayout1;
        this.imageView = imageView;
        this.textView = textView;
    }
}
