package app.coil.viewtarget

import android.view.View

/**
 * Create and store a new [ViewTargetRequestManager] for the [view], if one hasn't already been set.
 * This method is thread safe.
 */
internal fun getRequestManager(view: View): ViewTargetRequestManager {
    (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let { return it }
    // Checking again under the lock makes concurrent callers share one manager and register the
    // listener only once.
    synchronized(view) {
        (view.getTag(R.id.coil_request_manager) as? ViewTargetRequestManager)?.let { return it }
        return ViewTargetRequestManager(view).also {
            view.addOnAttachStateChangeListener(it)
            view.setTag(R.id.coil_request_manager, it)
        }
    }
}
