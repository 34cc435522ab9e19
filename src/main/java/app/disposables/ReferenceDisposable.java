package app.disposables;

import java.util.concurrent.atomic.AtomicReference;

import util.check.Checks;

/**
 * Keeps a non-null resource in an atomic reference. Disposal clears the reference, and a null
 * reference is what marks this object as disposed.
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    ReferenceDisposable(T value) {
        super(Checks.checkNotNull(value, "value is null"));
    }

    protected abstract void onDispose(T value);

    @Override
    public final void dispose() {
        // The plain get() skips the atomic write when already disposed; getAndSet then lets only
        // one concurrent caller see the value, so onDispose runs at most once.
        if (get() != null) {
            T t = getAndSet(null);
            if (t != null) {
                onDispose(t);
            }
        }
    }

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
