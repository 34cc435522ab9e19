// Stand-in for the unserved androidx data-binding adapters: RatingBar setters used by the bindings.
package androidx.databinding.adapters;

import android.widget.RatingBar;

public class RatingBarBindingAdapter {
    public static void setRating(RatingBar view, float rating) {
        if (view.getRating() != rating) {
            view.setRating(rating);
        }
    }
}
