package app.callback;

import java.util.List;

/**
 * A list adapter whose items are replaced from outside and whose rows report clicks.
 */
public interface ItemCollection<T> {
    void setItemClickListener(CountryClickListener<T> listener);

    void addItems(List<T> items);

    void clearItems();
}
