package scheduling;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import oh.j_2;

import app.disposables.c_2;

/**
 * Runs work on the given Handler's thread.
 */
final class HandlerScheduler extends j_2 {
    private final Handler handler;

    HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public rh.b_2 c(Runnable run, long delay, TimeUnit unit) {
        if (run == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");

        Runnable decoratedRun = ci.a_2.q(run);

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);
        // toMillis truncates, so a delay below one millisecond posts with no delay.
        handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    @Override
    public j_2.b_2 a() {
        return new HandlerWorker(handler);
    }

    private static final class HandlerWorker extends j_2.b_2 {
        private final Handler handler;

        private volatile boolean disposed;

        HandlerWorker(Handler handler) {
            this.handler = handler;
        }

        @Override
        public rh.b_2 b(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");

            // A disposed worker posts nothing and returns c_2.a().
            if (disposed) {
                return c_2.a();
            }

            Runnable decoratedRun = ci.a_2.q(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, decoratedRun);

            Message message = Message.obtain(handler, scheduled);
            message.obj = this; // Used as token for batch disposal of this worker's runnables.

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // Re-check disposed state for removing in case we were racing a disposal of this worker.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return c_2.a();
            }

            return scheduled;
        }

        @Override
        public void d() {
            disposed = true;
            // Passing the worker as token removes every pending message it posted in one call.
            handler.removeCallbacksAndMessages(this /* token */);
        }

        @Override
        public boolean e() {
            return disposed;
        }
    }

    private static final class ScheduledRunnable implements Runnable, rh.b_2 {
        private final Handler handler;
        private final Runnable runnable;

        private volatile boolean disposed; // Tracked solely for e().

        ScheduledRunnable(Handler handler, Runnable runnable) {
            this.handler = handler;
            this.runnable = runnable;
        }

        @Override
        public void d() {
            disposed = true;
            // Only a run that has not started yet is cancelled; a running task finishes.
            handler.removeCallbacks(this);
        }

        @Override
        public void run() {
            try {
                // Errors go to ci.a_2.o rather than propagating out of the Handler's Looper.
                runnable.run();
            } catch (Throwable t) {
                ci.a_2.o(t);
            }
        }

        @Override
        public boolean e() {
            return disposed;
        }
    }
}
