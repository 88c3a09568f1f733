package app.coil.viewtarget

import android.view.View
import kotlinx.coroutines.Deferred

/**
 * Holds the view and the pending result of a request for a generic [View] target.
 */
internal class ViewTargetResult(
    val view: View,
    @Volatile override var result: Deferred<AddHotseatContinuation>,
) : ViewTargetResultProvider
