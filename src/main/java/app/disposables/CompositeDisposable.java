/*
 * Holds a set of child disposables and disposes all of them exactly once, when the container
 * itself is disposed. A volatile flag gives a lock-free fast path, and the synchronized block
 * re-checks it. Once disposed, the container stays disposed: later adds dispose their argument at
 * once instead of storing it.
 */
package app.disposables;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.List;

import app.errors.Exceptions;
import app.internal.DisposableContainer;
import app.util.ExceptionHelper;
import app.util.ObjectSet;
import util.check.Checks;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {
    /**
     * Created lazily on the first add and set back to null on dispose, so null means empty.
     */
    ObjectSet<Disposable> disposables;

    volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        Checks.checkNotNull(disposable, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    ObjectSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new ObjectSet<Disposable>();
                        disposables = set;
                    }
                    set.add(disposable);
                    return true;
                }
            }
        }

        // Reached only when the container is already disposed, so the caller's resource is not
        // leaked.
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {

        Checks.checkNotNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            ObjectSet<Disposable> set = disposables;
            // remove only detaches the child; delete is the variant that also disposes it.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        ObjectSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The set is taken out under the lock but disposed outside it, so child dispose code
            // never runs while this monitor is held.
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    void disposeAll(ObjectSet<Disposable> set) {
        if (set == null) {
            return;
        }
        // Every child is tried even if earlier ones throw; for example, if two of three children
        // throw, a CompositeException carrying both errors is raised after the loop.
        List<Throwable> errors = null;
        Object[] array = set.keys();
        for (Object o : array) {
            // The instanceof test also skips empty (null) slots in the array returned by keys().
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    Exceptions.throwIfFatal(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                // A single error is rethrown through ExceptionHelper.wrapOrThrow, not wrapped in a
                // composite.
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
