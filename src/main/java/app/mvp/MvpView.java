/*
 * Base view contract, typed by its presenter, with a single callback for binding that presenter.
 */
package app.mvp;

public interface MvpView<T extends Presenter> {
    void bindPresenter(T presenter);
}
