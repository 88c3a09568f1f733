/*
 * With kind 0, renders the app-icon animation using the captured Modifier; otherwise records an
 * orientation change from arg0 to arg1 as a bugsnag STATE breadcrumb and then notifies the
 * captured client's observers.
 */
package app.longpress

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.U0_2
import com.bugsnag.android.l_2

class DialogLambda2(
    private val captures: Any?,
    private val kind: Int,
) {

    operator fun invoke(arg0: Any?, arg1: Any?): Any? = when (kind) {
        0 -> {
            LongPressComposables.ShowAppIcon(
                captures as Modifier,
                arg0 as Composer, 0
            )
            Unit
        }

        else -> {
            val from = arg0 as String
            val to = arg1 as String
            val data = HashMap<String, String?>()
            data["from"] = from
            data["to"] = to
            (captures as l_2).a(
                BreadcrumbType.STATE, "Orientation changed", data
            )
            // Tell every registered state observer about the new orientation
            val observable = captures.t
            // The event is built once, only when at least one observer exists, and the same
            // instance goes to each observer.
            if (!observable.`getObservers$bugsnag_android_core_release`().isEmpty()) {
                val event = U0_2.r_2(to)
                for (observer in observable.`getObservers$bugsnag_android_core_release`()) {
                    observer.onStateChange(event)
                }
            }
            null
        }
    }
}
