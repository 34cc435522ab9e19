/*
 * Extends the base presenter for dialog views with a closed flag, so closeView dismisses an
 * attached dialog at most once until reattachView clears the flag again.
 */
package app.mvp;

public class AttachablePresenter<T extends DialogView> extends BasePresenter<T> {

    protected boolean closed;

    protected void closeView() {
        if (view != null && !closed) {
            closed = true;
            ((DialogView) view).closeDialog();
        }
    }

    public void reattachView(T view) {
        super.attachView(view);
        closed = false;
    }

    @Override
    public void detachView() {
        super.detachView();
        closed = true;
    }
}
