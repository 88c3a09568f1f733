package app.anr

import reports.AnrReport
import crashguard.CrashGuard
import java.util.Comparator

// Orders reports newest first; a report without a timestamp goes before the other one.
internal class TimestampComparator : Comparator<AnrReport?> {
  override fun compare(o1: AnrReport?, o2: AnrReport?): Int {
    if (CrashGuard.isCrashing(AnrReporter::class.java)) {
      return 0
    }
    try {
      // Both reports are dereferenced with !!; a null report throws and then compares as 0.
      val timestamp = o1!!.timestamp ?: return -1
      val otherTimestamp = o2!!.timestamp ?: return 1
      return otherTimestamp.compareTo(timestamp)
    } catch (t: Throwable) {
      // Failures are recorded under AnrReporter's class, the same class checked above.
      CrashGuard.handleThrowable(t, AnrReporter::class.java)
      return 0
    }
  }
}
