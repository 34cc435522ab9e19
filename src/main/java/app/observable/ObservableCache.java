package app.observable;

import app.reactive.Observable;

/**
 * Holds one source observable and emits the same element type.
 */
public final class ObservableCache<T> extends AbstractSourceObservable<T, T> {

    public ObservableCache(Observable<T> source) {
        super(source);
    }

}
