/*
 * Holds a single value and pushes each new value to a copy-on-write array of observers. setValue
 * stores the value and notifies every observer synchronously on the calling thread while holding a
 * write lock. postValue reroutes that call to the main thread when invoked from another thread.
 * The observer array is swapped with compare-and-set, so each notification pass iterates a
 * snapshot that concurrent adds and removes do not change.
 */
package app.mvp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class ObservableValue<T> {
    /**
     * Shared empty array; removeObserver compares against it by identity to return early.
     */
    static final ValueObserver[] noObservers = new ValueObserver[0];

    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    private final Lock writeLock = lock.writeLock();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AtomicReference<T> value;
    private final AtomicReference<ValueObserver<T>[]> observers = new AtomicReference<>(noObservers);

    public static <T> ObservableValue<T> create() {
        return new ObservableValue<>();
    }

    public static <T> ObservableValue<T> createWithValue(T value) {
        return new ObservableValue<>(value);
    }

    ObservableValue() {
        value = new AtomicReference<>();
    }

    ObservableValue(T initialValue) {
        this();
        value.lazySet(initialValue);
    }

    private void notifyObservers() {
        for (ValueObserver<T> observer : observers.get()) {
            observer.onChanged(value.get());
        }
    }

    public boolean addObserver(ValueObserver<T> observer) {
        final ValueObserver<T>[] oldList = observers.get();
        int oldLength = oldList.length;
        ValueObserver[] newList = new ValueObserver[oldLength + 1];
        System.arraycopy(oldList, 0, newList, 0, oldLength);
        newList[oldLength] = observer;

        // Returns false without adding when another thread replaced the array between the read and
        // the swap, so callers must retry; duplicates are allowed, and each copy is notified.
        return observers.compareAndSet(oldList, newList);
    }

    public T getValue() {
        return value.get();
    }

    /**
     * Off the main thread the value is applied later, so getValue called right after postValue may
     * still return the old value.
     */
    public void postValue(final T value) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    setValue(value);
                }
            });
        } else {
            setValue(value);
        }
    }

    public void removeObserver(ValueObserver<T> observer) {
        ValueObserver<T>[] oldList = observers.get();
        if (oldList == noObservers) return;

        int oldLength = oldList.length;
        int indexToRemove = -1;
        for (int i = 0; i < oldLength; i++) {
            if (oldList[i] == observer) {
                indexToRemove = i;
                break;
            }
        }
        if (indexToRemove < 0) return;

        ValueObserver[] newList;
        if (oldLength == 1) {
            newList = noObservers;
        } else {
            newList = new ValueObserver[oldLength - 1];
            System.arraycopy(oldList, 0, newList, 0, indexToRemove);
            System.arraycopy(oldList, indexToRemove + 1,
                    newList, indexToRemove, oldLength - indexToRemove - 1);
        }
        // A failed swap means the array changed concurrently, so the removal is recomputed against
        // the fresh array by recursion.
        if (!observers.compareAndSet(oldList, newList)) {
            removeObserver(observer);
        }
    }

    public void setValue(T value) {
        writeLock.lock();
        // Each observer reads value.get() at notification time, so if an observer calls setValue
        // (the lock is reentrant), the remaining observers of the outer pass see the newer value.
        this.value.lazySet(value);
        notifyObservers();
        writeLock.unlock();
    }
}
