/*
 * Contract for attaching and detaching the view that a presenter drives.
 */
package app.mvp;

public interface Presenter<T extends MvpView> {
    void detachView();

    void attachView(T view);
}
