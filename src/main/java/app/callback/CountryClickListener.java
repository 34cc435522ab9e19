package app.callback;

/**
 * Told which item of a list the user picked.
 */
public interface CountryClickListener<T> {
    void onCountryClick(T item);
}
