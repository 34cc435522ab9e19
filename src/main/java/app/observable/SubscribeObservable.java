/*
 * Observable built from an OnSubscribe callback instead of an upstream source; the callback is
 * stored without a null check.
 */
package app.observable;

import app.reactive.Observable;
import app.reactive.OnSubscribe;

public final class SubscribeObservable<T> extends Observable<T> {

    private final OnSubscribe<T> onSubscribe;

    public SubscribeObservable(OnSubscribe<T> subscribe) {
        this.onSubscribe = subscribe;
    }

}
