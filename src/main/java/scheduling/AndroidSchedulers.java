package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import oh.j_2;

public final class AndroidSchedulers {
    /**
     * The Callable defers reading MainThreadHolder, so the main-thread Handler is created only
     * when call() first runs.
     */
    private static final j_2 mainThreadScheduler =
            ph.a_2.d(new Callable<j_2>() {
                @Override
                public j_2 call() {
                    return MainThreadHolder.scheduler;
                }
            });

    public static j_2 mainThread() {
        return ph.a_2.e(mainThreadScheduler);
    }

    /**
     * The JVM initializes this holder once, on first access, which makes creation thread-safe.
     */
    private static final class MainThreadHolder {
        static final j_2 scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
