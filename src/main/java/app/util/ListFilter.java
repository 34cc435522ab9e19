/*
 * Filter runs performFiltering off the main thread to build the matches, then runs publishResults
 * on the main thread, which hands them to the listener set by setListener.
 */
package app.util;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Filters a list by text: an item matches when its toString() contains the text, ignoring case.
 * Empty text gives every item back.
 */
public class ListFilter<T> extends Filter {

    public interface FilterListener<T> {
        void onFiltered(ArrayList<T> items);
    }

    private final List<T> items;
    private FilterListener<T> listener;

    public ListFilter(List<T> items) {
        this.items = items;
    }

    public void setListener(FilterListener<T> listener) {
        this.listener = listener;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList<T> matches = new ArrayList<>();
        // A null constraint counts as empty; otherwise "  Ab " becomes "ab" and matches an item
        // whose text is "CAB".
        String text = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        // Iterates over a copy of the list, since filtering runs on another thread.
        for (T item : new ArrayList<>(items)) {
            if (text.isEmpty() || String.valueOf(item).toLowerCase(Locale.getDefault()).contains(text)) {
                matches.add(item);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results) {
        // Without a listener the results are dropped.
        if (listener != null) {
            listener.onFiltered((ArrayList<T>) results.values);
        }
    }
}
