/*
 * Uploads saved ANR reports: sendReports loads each file the filter accepts from the report
 * directory, keeps the valid ones, sorts them with TimestampComparator and sends at most five in
 * one request. The callback gets the whole sorted list, not only the batch sent. It returns early
 * when B_2.w() is true.
 */
package app.anr

import reports.AnrFileFilter
import reports.AnrReport
import reports.AnrUtils
import crashguard.CrashGuard
import com.facebook.internal.B_2
import org.json.JSONArray
import java.util.concurrent.atomic.AtomicBoolean

internal object AnrReporter {
  private val isSending = AtomicBoolean(false)

  fun sendReports() {
    if (CrashGuard.isCrashing(AnrReporter::class.java)) {
      return
    }
    try {
      if (B_2.w()) {
        return
      }
      val filteredAnrReports = AnrUtils.getReportDir()?.let { path ->
          path.listFiles(AnrFileFilter(0))
      }
      val validAnrReports = mutableListOf<AnrReport>()
      if (filteredAnrReports != null) {
        for (i in filteredAnrReports.indices) {
          val anrReport = AnrReport.Factory.load(filteredAnrReports[i])
          validAnrReports.add(anrReport)

        }
      }

      val anrs = mutableListOf<AnrReport>()

      for (anr in validAnrReports) {
        if (anr.isValid()) {
          anrs.add(anr)
        }
      }

      val sortedReports = anrs.sortedWith(TimestampComparator())

      val reportsToSend = JSONArray()
      // coerceAtMost(5) caps the batch: with 8 reports, indices 0 to 4 are sent; with 3, all 3 are
      // sent.
      for (i in 0 until sortedReports.size.coerceAtMost(5)){
        reportsToSend.put(sortedReports[i])
      }

      val requestCallback = AnrReportsCallback(sortedReports)

      AnrUtils.sendReports("anr_reports", reportsToSend, requestCallback)
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrReporter::class.java)
    }
  }
}
