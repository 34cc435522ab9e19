package adapters;

import java.util.List;

import app.adapters.BaseBindingAdapter;

/** A selector list of modes whose items the screens replace with clear() and addAll(). */
public class ModeList<T> extends BaseBindingAdapter<T> {

    public ModeList(int layoutId, List<T> items) {
        super(layoutId, items);
    }

    public void clear() {
        clearItems();
    }

    public void addAll(List<T> items) {
        addItems(items);
    }

    public void setItems(List<T> items) {
        clearItems();
        addItems(items);
    }
}
