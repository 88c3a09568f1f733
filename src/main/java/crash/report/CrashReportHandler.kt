/*
 * Acts as an uncaught exception handler that saves a crash report when a reportable stack frame
 * appears, then calls the handler it wraps. The companion loads saved report files, keeps the
 * valid ones, sorts them by latest timestamp and uploads a capped batch.
 */
package crash.report

import com.facebook.internal.B_2
import crashdata.AnrReport
import crashdata.CrashReportUtils
import crashdata.Crashes
import crashdata.ReportFileFilter
import kotlin.math.min
import org.json.JSONArray

class CrashReportHandler(
    private val previousHandler: Thread.UncaughtExceptionHandler?
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(t: Thread, e: Throwable) {
        var previous: Throwable? = null
        var current: Throwable? = e
        // Walks the cause chain and stops at its end or at a throwable that is its own cause. The
        // saved report is always built from the top-level e.
        outer@ while (current != null && current !== previous) {
            for (element in current.stackTrace) {
                if (CrashReportUtils.isReportable(element)) {
                    Crashes.analyze(e)

                    //Save crash report
                    AnrReport.Builder.build(
                        e,
                        AnrReport.Type.CrashReport,
                    ).save()
                    break@outer
                }
            }
            previous = current
            current = current.cause
        }
        // Runs whether or not a report was saved, so the wrapped handler still sees every
        // exception.
        previousHandler?.uncaughtException(t, e)
    }

    companion object {
        private var instance: CrashReportHandler? = null

        fun sendCrashReports() {
            if (B_2.w()) return

            val fileList = CrashReportUtils.getReportsDirectory()?.listFiles(ReportFileFilter()) ?: emptyArray()
            val anrReports = fileList.map { AnrReport.Builder.load(it) }.filter { it.isValid() }
            val reports = anrReports.sortedWith(SortingComparator(0))
            val jsonArray = JSONArray()
            // At most the five newest reports go into the upload
            val reportsToSend = reports.subList(0, min(reports.size, 5))
            for (report in reportsToSend) {
                jsonArray.put(report)
            }
            // With 8 valid reports, 5 are uploaded, but the callback receives all 8.
            CrashReportUtils.sendReports("crash_reports", jsonArray, ReportsUploadCallback(reports))
        }
    }
}
