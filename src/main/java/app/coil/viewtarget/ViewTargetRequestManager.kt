package app.coil.viewtarget

import android.view.View
import kotlinx.coroutines.Job

internal class ViewTargetRequestManager(
    @JvmField val view: View,
) : View.OnAttachStateChangeListener {

    @JvmField var result: ViewTargetResult? = null
    @JvmField var job: Job? = null
    @JvmField var delegate: ViewTargetRequestDelegate? = null

    @JvmField var attached = false

    /**
     * When a [View] is attached to a window and a delegate is set:
     * 1. Set [attached] to true
     * 2. Enqueue the delegate's [ImageRequest] again
     */
    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate there is no request to restart, and attached stays unchanged.
        val delegate = delegate
        if (delegate == null) {
            return
        }
        attached = true
        delegate.imageLoader.enqueue(delegate.request)
    }

    /**
     * When a [View] is detached from a window, disposes the current delegate.
     */
    override fun onViewDetachedFromWindow(v: View) {
        // Cancels the job and drops observers but keeps the delegate, so a later attach can
        // enqueue its request again.
        delegate?.dispose()
    }
}
