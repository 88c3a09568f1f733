package app.imageloader

import android.os.Looper
import app.coil.viewtarget.ViewTargetResult
import app.coil.viewtarget.getRequestManager
import kotlinx.coroutines.Deferred

internal object RequestTargets {
    fun resolveTarget(
        request: ImageRequest,
        job: Deferred<ImageResult>
    ): TargetResult {
        // With no target, the result is not tied to any view.
        val target = request.target
            ?: return ConstantTargetResult(job)

        val manager = target.view.getRequestManager()
        // Holding the manager's lock lets only one caller at a time read and replace the current
        // result.
        synchronized(manager) {
            val result = manager.currentResult

            // Reuse the current result when the request is restarted on the main thread.
            if (result != null &&
                Looper.myLooper() == Looper.getMainLooper() &&
                manager.attached
            ) {
                // Clearing attached means only the first restart reuses this result. Later calls
                // cancel and replace it.
                manager.attached = false
                result.job = job
                return result
            }

            // Cancel any existing job and create a new result.
            manager.pendingJob?.cancel()
            manager.pendingJob = null

            val newResult = ViewTargetResult(manager.view, job)
            manager.currentResult = newResult
            return newResult
        }
    }
}
