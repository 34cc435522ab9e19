/*
 * Each instance owns one single-thread scheduled executor created through SchedulerPurger, so
 * every task given to that instance, directly or through any of its workers, runs on that same
 * thread. Workers share the executor but track their own tasks, so disposing a worker cancels only
 * what it scheduled. Thread priority for the default factory comes from the rx2.single-priority
 * system property.
 */
package scheduler;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.RxThreadFactory;
import io.reactivex.internal.schedulers.ScheduledDirectTask;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class SingleScheduler extends Scheduler {
	static final ScheduledExecutorService shutdownExecutor;
	static final RxThreadFactory sharedThreadFactory;
	static {
		shutdownExecutor = Executors.newScheduledThreadPool(0);
		shutdownExecutor.shutdown();

		// Clamped to the thread priority range: for example, 15 becomes MAX_PRIORITY (10), 0
		// becomes MIN_PRIORITY (1), and an unset property gives NORM_PRIORITY.
		int priority = Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Integer.getInteger("rx2.single-priority", Thread.NORM_PRIORITY)));
		sharedThreadFactory = new RxThreadFactory("RxSingleScheduler", priority, true);
	}
	
	final AtomicReference<ScheduledExecutorService> executorRef;
	final ThreadFactory threadFactory;
	
	public SingleScheduler() {
		this(sharedThreadFactory);
	}

	public SingleScheduler(ThreadFactory threadFactory) {
		this.executorRef = new AtomicReference<ScheduledExecutorService>();
		this.threadFactory = threadFactory;
		
		ScheduledExecutorService exec = createExecutor(threadFactory);
		executorRef.lazySet(exec);
		
	}

	static ScheduledExecutorService createExecutor(ThreadFactory threadFactory) {
		return SchedulerPurger.newScheduledExecutor(threadFactory);
	}
	
	@Override
	public Worker createWorker() {
		return new SingleWorker(executorRef.get());
	}
	
	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		ScheduledDirectTask task = new ScheduledDirectTask(RxJavaPlugins.onSchedule(run));
		try {
			Future<?> f;
			// A delay of zero or less is submitted for immediate execution instead of being
			// scheduled.
			if (delay <= 0) {
				f = executorRef.get().submit(task);
			} else {
				f = executorRef.get().schedule(task, delay, unit);
			}
			task.setFuture(f);
			return task;
		} catch (RejectedExecutionException ex) {
			RxJavaPlugins.onError(ex);
			return EmptyDisposable.INSTANCE;
		}
	}

	static final class SingleWorker extends Worker {
		final ScheduledExecutorService executor;
		final CompositeDisposable tasks;
		
		volatile boolean disposed;
		
		SingleWorker(ScheduledExecutorService executor) {
			this.executor = executor;
			this.tasks = new CompositeDisposable();
		}
		
		@Override
		public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
			if (disposed) {
				return EmptyDisposable.INSTANCE;
			}

			Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

			// The task removes itself from tasks when it finishes or is disposed, so the composite
			// holds only pending or running work.
			ScheduledRunnable task = new ScheduledRunnable(decoratedRun, tasks);
			tasks.add(task);

			try {
				Future<?> f;
				if (delay <= 0) {
					// The cast picks the Callable overload, which would otherwise be ambiguous
					// because ScheduledRunnable is both a Runnable and a Callable.
					f = executor.submit((Callable<Object>) task);
				} else {
					f = executor.schedule((Callable<Object>) task, delay, unit);
				}
				task.setFuture(f);
			} catch (RejectedExecutionException ex) {
				// A rejection disposes the whole worker, cancelling every task it still tracks.
				dispose();
				RxJavaPlugins.onError(ex);
				return EmptyDisposable.INSTANCE;
			}
			
			return task;
		}
		
		@Override
		public void dispose() {
			if (!disposed) {
				disposed = true;
				tasks.dispose();
			}
		}
		
		@Override
		public boolean isDisposed() {
			return disposed;
		}
	}
}
