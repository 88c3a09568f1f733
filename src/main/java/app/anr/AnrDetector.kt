/*
 * Saves an ANR report when ActivityManager lists this app's uid as not responding: reportAnr
 * captures the main thread's stack as a JSON array string and saves it with the process's short
 * message. lastStack is shared across calls and holds the last saved stack. CrashGuard can skip
 * the call, and it receives any thrown error.
 */
package app.anr

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import org.json.JSONArray
import java.util.concurrent.Executors
import reports.AnrUtils
import reports.AnrReport
import crashguard.CrashGuard
import app.billing.Throttle

internal object AnrDetector {
  private val uid = Process.myUid()

  private val scheduler = Executors.newSingleThreadScheduledExecutor()
  private var lastStack: String = ""
  private val throttle = Throttle(3)
  fun reportAnr(activityManager: ActivityManager) {
    if (CrashGuard.isCrashing(AnrDetector::class.java)) return
    try {
      val errorProcesses = activityManager.processesInErrorState
      errorProcesses?.forEach { errorProcess ->
        if (errorProcess.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING &&
          errorProcess.uid == uid
        ) {
          val mainThread = Looper.getMainLooper().thread
          val stackTrace = mainThread.stackTrace
          val stackTraceArray = JSONArray()
          stackTrace.forEach { stackTraceFrame -> stackTraceArray.put(stackTraceFrame.toString()) }
          val stackTraceString = stackTraceArray.toString()
          // A stack identical to the last saved one is skipped, so repeated polls during one hang
          // give a single report.
          if (stackTraceString != lastStack && AnrUtils.isTrackedThread(mainThread)) {
            lastStack = stackTraceString
            AnrReport.Factory.build(errorProcess.shortMsg, stackTraceString).save()
          }
        }
      }
    } catch (t: Throwable) {
      CrashGuard.handleThrowable(t, AnrDetector::class.java)
    }
  }
}
