/*
 * Static factories that produce Disposable instances from a runnable or as a shared
 * already-disposed marker.
 */
package app.disposables;

import app.internal.DisposedDisposable;
import util.check.Checks;
import util.check.Functions;

/**
 * Factory methods for {@link Disposable} instances.
 */
public final class Disposables {
    public Disposables() {
    }

    public static Disposable fromRunnable(
            Runnable run) {
        Checks.checkNotNull(run, "run is null");

        return new RunnableDisposable(run);
    }

    /**
     * Returns the same shared instance on every call.
     */
    public static Disposable disposed() {
        return DisposedDisposable.INSTANCE;
    }

    /**
     * Returns a new, not-yet-disposed instance on each call, wrapping a no-op runnable.
     */
    public static Disposable empty() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

}
