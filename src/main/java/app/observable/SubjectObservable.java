/*
 * Wraps a source observable and also acts as an Observer of the same type; its observer field
 * points back at the instance itself.
 */
package app.observable;

import app.observer.Observer;
import app.reactive.Observable;

public final class SubjectObservable<T> extends AbstractSourceObservable<T, T> implements Observer<T> {

    final Observer<? super T> observer;

    public SubjectObservable(Observable<T> source) {
        super(source);

        this.observer = this;
    }

    @Override
    public void onNext(T value) {

    }
}
