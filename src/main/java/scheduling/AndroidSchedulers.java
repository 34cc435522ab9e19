/*
 * Supplies an RxJava Scheduler that runs work on the Android main thread by wrapping a Handler on
 * the main Looper in HandlerScheduler. Both creating that scheduler and every mainThread() call go
 * through RxAndroidPlugins hooks, so a registered hook can substitute another scheduler.
 */
package scheduling;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final class AndroidSchedulers {
    /**
     * The Callable defers loading MainThreadHolder. If an init hook returns a scheduler without
     * calling it, the main-thread Handler is never built.
     */
    private static final Scheduler mainThreadScheduler =
            RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
                @Override
                public Scheduler call() {
                    return MainThreadHolder.scheduler;
                }
            });

    public static Scheduler mainThread() {
        // Applies the onMainThreadScheduler hook on every call, so a hook set later still takes
        // effect.
        return RxAndroidPlugins.onMainThreadScheduler(mainThreadScheduler);
    }

    private static final class MainThreadHolder {
        static final Scheduler scheduler =
                new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
