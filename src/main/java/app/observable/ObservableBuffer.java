/*
 * Wraps a source observable together with buffer settings: capacity, whether errors are delayed,
 * eagerness and a Handler. The constructor stores them exactly as given, without range checks.
 */
package app.observable;

import app.observer.Handler;
import app.reactive.Observable;

public final class ObservableBuffer<T> extends AbstractSourceObservable<T, T> {

    final int capacity;
    final boolean delayError;
    final boolean eager;
    final Handler handler;

    public ObservableBuffer(Observable<T> source, int capacity, boolean delayError, boolean eager, Handler handler) {
        super(source);

        this.capacity = capacity;
        this.delayError = delayError;
        this.eager = eager;
        this.handler = handler;
    }
}
