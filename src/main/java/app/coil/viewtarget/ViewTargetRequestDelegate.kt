/*
 * Ties one image request for a view target to that view's request manager and, when present, to a
 * lifecycle, so the request can be handed over, stopped or torn down. start registers the
 * lifecycle observers and makes this delegate the manager's current one, after disposing whichever
 * delegate was there before. restart does the same handover but then throws to stop the request
 * when the view is detached. dispose cancels the job and unregisters the observers, and onDestroy
 * schedules disposal of the manager's delegate on the main thread.
 */
package app.coil.viewtarget

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.coil.util.awaitStarted
import app.imageloader.ImageLoader
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * A request delegate for loading image requests for [ImageViewTarget]s.
 */
internal class ViewTargetRequestDelegate(
    val imageLoader: ImageLoader,
    val request: ImageRequest,
    val target: ImageViewTarget,
    val lifecycle: Lifecycle?,
    val job: Job,
) : Analytics, DefaultLifecycleObserver {

    /**
     * Suspends until the lifecycle reaches the started state; with no lifecycle it returns at once
     * and the request is not held back.
     */
    override suspend fun awaitStart() {
        awaitStarted(lifecycle ?: return)
    }

    override fun start() {
        // Set up the lifecycle observers.
        lifecycle?.addObserver(this)
        if (lifecycle != null && target is LifecycleObserver) {
            // Removing the target before adding it again re-registers it after this delegate, so
            // it holds only one registration.
            lifecycle.removeObserver(target)
            lifecycle.addObserver(target)
        }
        val requestManager = getRequestManager(target.view)
        // A view keeps one delegate at a time: the earlier one is disposed, which cancels its job,
        // before this one takes its place.
        requestManager.delegate?.dispose()
        requestManager.delegate = this
    }

    override fun restart() {
        if (target.view.isAttachedToWindow) {
            return
        }
        // The view is detached: hand this delegate to the view's manager and stop the request.
        val requestManager = getRequestManager(target.view)
        requestManager.delegate?.dispose()
        requestManager.delegate = this
        // Because of the attachment check above, this throw is reached only for a detached view;
        // the manager's attach listener enqueues the stored request again once the view is
        // attached.
        throw CancellationException("'ViewTarget.view' must be attached to a window.")
    }

    fun dispose() {
        // Cancel the job.
        job.cancel()
        // Clear the current target's lifecycle observers.
        (target as? LifecycleObserver)?.let {
            lifecycle?.removeObserver(it)
        }
        lifecycle?.removeObserver(this)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        val requestManager = getRequestManager(target.view)
        synchronized(requestManager) {
            requestManager.job?.cancel()
            // Cancelling the earlier job first means only the latest destroy event performs the
            // disposal; Main.immediate runs it at once when this is already on the main thread.
            requestManager.job = GlobalScope.launch(Dispatchers.Main.immediate) {
                requestManager.delegate?.dispose()
                requestManager.delegate = null
            }
            requestManager.result = null
        }
    }
}
