/*
 * Wraps a task so it can be run by an executor, cancelled through its Future and removed from a
 * parent DisposableContainer. All three are coordinated by compare-and-set on a three-slot atomic
 * array: slot 0 holds the parent, slot 1 the Future, and slot 2 the thread currently running the
 * task. Marker objects replace slot contents to record that the task finished, was disposed, or
 * was cancelled with or without interruption, so setFuture, dispose and run can arrive in any
 * order.
 */
package scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.internal.disposables.DisposableContainer;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class ScheduledRunnable extends AtomicReferenceArray<Object>
implements Runnable, Callable<Object>, Disposable {

	private static final long serialVersionUID = -6120223772001106981L;
	
	static final Object DISPOSED = new Object();
	static final Object CANCELLED = new Object();
	
	static final Object INTERRUPTED = new Object();
	static final Object FINISHED = new Object();

	final Runnable task;
	
	public ScheduledRunnable(Runnable task, DisposableContainer parent) {
		super(3);
		this.task = task;
		lazySet(0, parent);
	}
	
	@SuppressWarnings("unchecked")
	public void setFuture(Future<?> f) {
		Object o;
		for (;;) {
			o = get(1);
			if (o == FINISHED) {
				break;
			}
			if (o == CANCELLED) {
				f.cancel(false);
				break;
			}
			if (o == INTERRUPTED) {
				f.cancel(true);
				break;
			}
			if (compareAndSet(1, o, f)) {
				break;
			}
		}
	}
	
	@Override
	public void dispose() {
		boolean cancelSelf = false;

		Object o;
		Object n;
		
		for (;;) {
			o = get(1);
			
			if (o == FINISHED) {
				break;
			}
			
			if (o == CANCELLED 
					|| o == INTERRUPTED) {
				break;
			}
			
			// Interrupts only when disposing from another thread; slot 2 is null when the task is
			// not running, which also counts as another thread. Disposing from inside the task
			// marks it CANCELLED so the running thread is not interrupted.
			cancelSelf = get(2) != Thread.currentThread();
			n = cancelSelf ? INTERRUPTED : CANCELLED;
			
			if (compareAndSet(1, o, n)) {
				
				if (o != null) {
					@SuppressWarnings("unchecked")
					Future<Object> f = (Future<Object>) o;
					f.cancel(cancelSelf);
				}

				break;
			}
		}

		for (;;) {
			o = get(0);
			if (o == FINISHED
					|| o == DISPOSED
					|| o == null) {
				break;
			}
			
			if (compareAndSet(0, o, DISPOSED)) {
				@SuppressWarnings("unchecked")
				DisposableContainer set = (DisposableContainer)o;
				set.remove(this);
				break;
			}
		}
	}
	
	@Override
	public boolean isDisposed() {
		Object o = get(0);
		return o == DISPOSED || o == FINISHED;
	}
	
	@Override
	public void run() {
		lazySet(2, Thread.currentThread());
		try {
			task.run();
		} catch (Throwable ex) {
			RxJavaPlugins.onError(ex);
		} finally {
			lazySet(2, null);

			// Single attempt to mark the parent slot as finished
			Object a = get(0);
			if (a != DISPOSED && compareAndSet(0, a, FINISHED) && a != null) {
				@SuppressWarnings("unchecked")
				DisposableContainer set = (DisposableContainer)a;
				set.remove(this);
			}
			
			Object o;
			for (;;) {
				o = get(1);
				// Keeps a CANCELLED or INTERRUPTED mark already set by dispose; otherwise FINISHED
				// tells a later setFuture to leave its Future alone.
				if (o == CANCELLED || o == INTERRUPTED) {
					break;
				}
				if (compareAndSet(1, o, FINISHED)) {
					break;
				}
			}
		}
	}
	
	@Override
	public Object call() {
		run();
		return null;
	}
}
