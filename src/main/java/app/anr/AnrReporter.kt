/*
 * Uploads stored ANR reports and then starts live detection. sendPendingReports runs its body at
 * most once per process because of the sending flag. It uploads pending files when e_2.i() returns
 * true, then calls AnrDetector.start whether or not it uploaded. collectAndUpload picks the
 * reportable files in ReportComparator order, sends at most five in one request, and deletes
 * reports only when the response JSON holds success true.
 */
package app.anr

import app.guard.CrashGuard
import app.instrument.AnrFileUtils
import app.instrument.AnrReport
import app.sdkutils.SdkUtils
import com.facebook.GraphRequest
import com.facebook.e_2
import org.json.JSONArray
import org.json.JSONException
import java.util.concurrent.atomic.AtomicBoolean

object AnrReporter {
    private val sending = AtomicBoolean(false)

    @JvmStatic
    @Synchronized
    fun sendPendingReports() {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) {
            return
        }

        try {
            // The flag is set on the first call and never cleared here, so every later call
            // returns at once.
            if (sending.getAndSet(true)) {
                return
            }
            if (e_2.i()) {
                collectAndUpload()
            }

            AnrDetector.start()
        } catch (ignored: Throwable) {
            CrashGuard.handleError(ignored, AnrReporter::class.java)
        }
    }

    @JvmStatic
    fun collectAndUpload() {
        if (CrashGuard.isDisabled(AnrReporter::class.java)) {
            return
        }

        try {
            if (SdkUtils.isUploadRestricted()) {
                return
            }

            val reports = AnrFileUtils.listAnrFiles().map(AnrReport.Factory::fromFile)
            val reportsToSend = reports.filter { r -> r.shouldReport() }.sortedWith(ReportComparator)
            // at most 5 reports per upload
            val length = reportsToSend.size.coerceAtMost(5)
            val reportsArray = JSONArray()
            for (i in 0 until length) {
                reportsArray.put(reportsToSend[i])
            }

            AnrFileUtils.sendReports(
                "anr_reports",
                reportsArray,
                GraphRequest.b_2 { response ->
                    try {
                        // A non-null b() or a null d() ends the callback with the files kept for a
                        // later upload.
                        if (response.b() != null) {
                            return@b_2
                        }
                        val jsonResponse = response.d() ?: return@b_2
                        // getBoolean throws JSONException when success is missing or is not a
                        // boolean; the catch below swallows it and nothing is deleted.
                        val success = jsonResponse.getBoolean("success")
                        if (success) {
                            for (report in reportsToSend) {
                                report.delete()
                            }
                        }
                    } catch (ignored: JSONException) { /* swallow */
                    }
                }
            )
        } catch (ignored: Throwable) {
            CrashGuard.handleError(ignored, AnrReporter::class.java)
        }
    }

    private object ReportComparator : Comparator<AnrReport> {
        override fun compare(o1: AnrReport, o2: AnrReport): Int {
            return o1.compareWith(o2)
        }
    }
}
