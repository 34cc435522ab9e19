/*
 * Base for observables derived from one upstream source, which the constructor passes through
 * Checks.checkNotNull before storing it.
 */
package app.observable;

import app.reactive.Observable;
import util.check.Checks;

abstract class AbstractSourceObservable<T, R> extends Observable<R> {

    protected final Observable<T> source;

    AbstractSourceObservable(Observable<T> source) {
        this.source = Checks.checkNotNull(source, "source is null");
    }
}
