package crash

import com.bugsnag.android.Bugsnag

/** Crash reporting facade: a recorded exception goes to Bugsnag as a handled error. */
object CrashReporter {
    fun recordException(e: Throwable) {
        Bugsnag.notify(e)
    }
}
