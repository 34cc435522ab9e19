/*
 * Scheduler that runs RxJava tasks by posting them to a single Android Handler, so work executes
 * on that Handler's Looper thread. Each task is wrapped in a ScheduledRunnable, which sends errors
 * to RxJavaPlugins.onError and can be cancelled by removing it from the Handler queue. Workers tag
 * their messages with themselves. Disposing a worker therefore removes all of its pending tasks at
 * once and makes later schedule calls post nothing.
 */
package scheduling;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

final class HandlerScheduler extends Scheduler {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        // Lets an RxJavaPlugins schedule hook wrap the task before it is queued.
        Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);
        // Delay is truncated to whole milliseconds, so sub-millisecond delays become 0; Handler
        // also treats a negative delay as 0.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        // Disposing the returned object removes the task only while it is still queued; a task
        // that has started is not interrupted.
        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler);
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final Handler handler;

        /**
         * Volatile so that a dispose on one thread is seen by schedule on another without locking.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns Disposables.disposed().
            if (disposed) {
                return Disposables.disposed();
            }

            Runnable decoratedRun = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);

            // A Message carrying scheduled as its callback runs it on delivery; using a Message
            // instead of post lets obj carry the worker token.
            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a disposal of this worker.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }

            return scheduled;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes every queued message whose obj is this worker, which covers all tasks it
            // scheduled that haven't run yet.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, Disposable {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for isDisposed().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void dispose() {
            disposed = true;
            // Removes only the pending post. run never checks disposed, so a task already taken
            // off the queue still runs.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                // Errors go to RxJavaPlugins.onError rather than propagating out of the Handler's Looper.
                runnable.run();
            } catch (Throwable t) {
                RxJavaPlugins.onError(t);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
