/*
 * Callback that ObservableValue invokes with the new value on every setValue.
 */
package app.mvp;

public abstract class ValueObserver<T> {
    public abstract void onChanged(T value);
}
