/*
 * Runs work on the thread that asks for it instead of on a pool. Direct scheduling runs inline, or
 * sleeps and then runs inline. Each worker drains a priority queue on whichever thread first
 * enters enqueue. Tasks scheduled while a worker is already draining, including from inside a
 * running task, are queued and run after the current task returns rather than nested on the stack.
 * Delayed tasks are wrapped so the draining thread sleeps until their time.
 */
package scheduler;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.Scheduler;
import io.reactivex.internal.disposables.EmptyDisposable;
import util.check.Checks;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class TrampolineScheduler extends Scheduler {

	public static TrampolineScheduler getInstance() {
		return INSTANCE;
	}

	private static final TrampolineScheduler INSTANCE = new TrampolineScheduler();

	TrampolineScheduler() {
	}


	@Override
	public Worker createWorker() {
		return new TrampolineWorker();
	}

	@Override
	public Disposable scheduleDirect(Runnable run) {
		RxJavaPlugins.onSchedule(run).run();
		return EmptyDisposable.INSTANCE;
	}

	@Override
	public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
		try {
			// Blocks the caller for the full delay. An interrupt restores the thread's interrupted
			// flag, reports the error and skips the task.
			unit.sleep(delay);
			RxJavaPlugins.onSchedule(run).run();
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
			RxJavaPlugins.onError(e);
		}

		return EmptyDisposable.INSTANCE;
	}


	static final class TimedRunnable implements Comparable<TimedRunnable> {
		final Runnable runnable;
		final long execTime;
		final int counter;
		volatile boolean disposed;

		TimedRunnable(Runnable runnable, Long execTime, int counter) {
			this.runnable = runnable;
			this.execTime = execTime;
			this.counter = counter;
		}

		@Override
		public int compareTo(TimedRunnable o) {
			// Equal execution times fall back to the counter, so ties are broken by the order of
			// enqueue calls.
			int result = Checks.compareLong(execTime, o.execTime);
			if (result == 0) {
				return Checks.compareInt(counter, o.counter);
			}
			return result;
		}
	}

	static final class TrampolineWorker extends Worker {
		final PriorityBlockingQueue<TimedRunnable> queue;
		private final AtomicInteger wip;
		final AtomicInteger counter;

		volatile boolean disposed;

		TrampolineWorker() {
			this.queue = new PriorityBlockingQueue<TimedRunnable>();
			this.wip = new AtomicInteger();
			this.counter = new AtomicInteger();
		}

		@Override
		public Disposable schedule(Runnable run, long delay, TimeUnit unit) {

			// Uses the worker's clock in milliseconds; a delay of zero still goes through
			// SleepingRunnable, which then does not sleep.
			long execTime = now(TimeUnit.MILLISECONDS) + unit.toMillis(delay);

			return enqueue(new SleepingRunnable(run, this, execTime), execTime);
		}

		Disposable enqueue(Runnable run, long execTime) {
			if (disposed) {
				return EmptyDisposable.INSTANCE;
			}

			TimedRunnable timedRunnable = new TimedRunnable(run, execTime, counter.incrementAndGet());
			queue.add(timedRunnable);

			// Only the caller that moves wip from 0 drains; the others just leave their entry
			// queued. For example, A is enqueued from outside (wip 1) and schedules B and C while
			// running (wip 3). After A returns, the loop runs B and C. On the empty queue it
			// subtracts 1, leaving 2, then loops once more and subtracts 2 to reach 0.
			if (wip.getAndIncrement() == 0) {
				int missed = 1;

				for (; ; ) {

					// Checked on every pass, so disposing from inside a task drops everything
					// still queued.
					if (disposed) {
						queue.clear();
						return EmptyDisposable.INSTANCE;
					}

					TimedRunnable polled = queue.poll();

					if (polled == null) {
						missed = wip.addAndGet(-missed);
						if (missed == 0) {
							return EmptyDisposable.INSTANCE;
						}
					} else {

						if (!polled.disposed) {
							polled.runnable.run();
						}
					}
				}
			} else {

				// Re-entrant or concurrent callers get a disposable that marks the entry and
				// removes it from the queue, so it is skipped if still pending.
				return Disposables.fromRunnable(new QueueRemover(timedRunnable));
			}
		}

		@Override
		public void dispose() {
			disposed = true;
		}

		@Override
		public boolean isDisposed() {
			return disposed;
		}

		final class QueueRemover implements Runnable {
			final TimedRunnable entry;

			QueueRemover(TimedRunnable entry) {
				this.entry = entry;
			}

			@Override
			public void run() {
				entry.disposed = true;
				queue.remove(entry);
			}
		}
	}

	static final class SleepingRunnable implements Runnable {
		private final Runnable runnable;
		private final TrampolineWorker worker;
		private final long execTime;

		SleepingRunnable(Runnable runnable, TrampolineWorker worker, long execTime) {
			this.runnable = runnable;
			this.worker = worker;
			this.execTime = execTime;
		}

		@Override
		public void run() {
			// Disposal is checked both before and after the sleep, so a worker disposed while
			// waiting does not run the task.
			if (!worker.disposed) {
				long timeDiff = execTime - worker.now(TimeUnit.MILLISECONDS);
				if (timeDiff > 0) {
					try {
						Thread.sleep(timeDiff);
					} catch (InterruptedException e) {
						Thread.currentThread().interrupt();
						RxJavaPlugins.onError(e);
						return;
					}
				}
				if (!worker.disposed) {
					runnable.run();
				}
			}
		}
	}
}
