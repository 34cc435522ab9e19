/*
 * Polls every 500 ms on one background thread for a not-responding state of this app's own
 * process, and sends a report for each new main-thread hang. start schedules checkTask, which
 * fetches the ActivityManager and calls checkProcessErrors. That method keeps the last reported
 * stack trace in lastProcessMessage, so the same hang is not sent twice. Each entry point returns
 * early when CrashGuard disables it and passes unexpected throwables to CrashGuard.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.guard.CrashGuard
import app.instrument.AnrFileUtils
import app.instrument.AnrReport
import com.facebook.e_2
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object AnrDetector {
    /**
     * Used to keep only the error entries that belong to this app.
     */
    private val uid = Process.myUid()
    private val executor = Executors.newSingleThreadScheduledExecutor()
    private var lastProcessMessage = ""

    private val checkTask = object : Runnable {
        override fun run() {
            if (CrashGuard.isDisabled(this)) {
                return
            }
            // An Exception ends only this tick and the next scheduled run tries again, while other
            // throwables go to CrashGuard.
            try {
                val am = e_2.e().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                checkProcessErrors(am)
            } catch (anrError: Exception) { /* Can't check ANR error now, give up and give next check a try */
            } catch (ignored: Throwable) {
                CrashGuard.handleError(ignored, this)
            }
        }
    }

    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager?) {
        if (CrashGuard.isDisabled(AnrDetector::class.java)) {
            return
        }
        try {
            if (manager == null) {
                return
            }
            val processes = manager.processesInErrorState ?: return
            for (process in processes) {
                if (process.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING || process.uid != uid) {
                    continue
                }

                // If the error message has been reported as ANR before, we do not report it again
                val thread = Looper.getMainLooper().thread
                val error = AnrFileUtils.getThreadStackTrace(thread)
                // Reports only when the trace differs from the last one and the main thread is
                // judged stuck; the trace is stored before send runs.
                if (error != lastProcessMessage && AnrFileUtils.isThreadStuck(thread)) {
                    lastProcessMessage = error
                    val report = AnrReport.Factory.create(process.shortMsg, error)
                    report.send()
                }
            }
        } catch (ignored: Throwable) {
            CrashGuard.handleError(ignored, AnrDetector::class.java)
        }
    }

    @JvmStatic
    fun start() {
        if (CrashGuard.isDisabled(AnrDetector::class.java)) {
            return
        }

        try {
            // The first check runs immediately and later ones every 500 ms.
            executor
                .scheduleAtFixedRate(checkTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (ignored: Throwable) {
            CrashGuard.handleError(ignored, AnrDetector::class.java)
        }
    }
}
