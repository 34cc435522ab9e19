/*
 * Keeps the attached view in a field that subclasses read; detaching sets that field back to null.
 */
package app.mvp;

public class BasePresenter<T extends MvpView> implements Presenter<T>{

    protected T view;

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }
}
