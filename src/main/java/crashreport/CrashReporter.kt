/*
 * Installs a process-wide uncaught-exception handler that records qualifying crashes and then
 * passes every exception on to the handler it replaced. enable() must run before anything is
 * recorded. Each call to enable() may first upload stored reports, but only the first call
 * installs the handler. An upload posts at most five sorted reports under "crash_reports".
 */
package crashreport

import android.util.Log
import com.facebook.GraphRequest
import com.facebook.e_2
import n4.b0_2
import org.json.JSONArray
import org.json.JSONException
import p4.a_2
import p4.b_2
import p4.f_2
import java.util.Comparator

class CrashReporter private constructor(
        private val defaultHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        if (f_2.f(e)) {
            a_2.b(e)
            b_2.a_2.b(e, b_2.c_2.CrashReport).g()
        }

        // Runs whether or not the throwable was recorded, so the replaced handler's behaviour
        // still applies; with no earlier handler nothing more happens.
        defaultHandler?.uncaughtException(t, e)
    }

    companion object {
        private val TAG = CrashReporter::class.java.canonicalName
        private var instance: CrashReporter? = null

        /**
         * Synchronized so two threads cannot both see instance as null and both install a handler.
         */
        @Synchronized
        fun enable() {
            if (e_2.i()) {
                uploadPendingReports()
            }
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashReporter(oldHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }

        private fun uploadPendingReports() {
            if (b0_2.Q()) {
                return;
            }
            // Converts each entry from f_2.j() with b_2.a_2.d, drops those whose f() is false and
            // orders the rest with their b comparison, so the five sent are the first in that
            // order.
            val reports = f_2.j().map { b_2.a_2.d(it) }
                    .filter { it.f() }
                    .sortedWith(Comparator { o1, o2 -> o1.b(o2) })

            // at most five reports are sent at once
            val reportsArray = JSONArray()
            for (i in 0 until Math.min(reports.size, 5)) {
                reportsArray.put(reports[i])
            }

            f_2.l(
                    "crash_reports",
                    reportsArray,
                    GraphRequest.b_2 { response ->
                        try {
                            if (response.b() == null) {
                                val postResult = response.d()
                                // getBoolean throws JSONException when "success" is absent or not
                                // a boolean, and the catch below swallows it.
                                if (postResult != null && postResult.getBoolean("success")) {
                                    for (report in reports) {
                                        report.a()
                                    }
                                }
                            }
                        } catch (ex: JSONException) {
                            // ignore we'll just retry again later
                        }
                    }
            )
        }
    }

}
