/*
 * Shows a Resource in an ImageView and keeps any animated drawable running only while the observed
 * lifecycle is started. onStart, onStop and setImage each change isStarted or the drawable first.
 * They then call updateAnimation, which starts or stops the current Animatable to match.
 */
package image.target2

import android.graphics.drawable.Animatable
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.imageloader.Resource
import imageloader.toDrawable

class ImageViewTarget(
    private val view: ImageView,
) : DefaultLifecycleObserver {
    private var isStarted: Boolean = false

    fun getView(): View = view

    override fun onStart(owner: LifecycleOwner) {
        isStarted = true
        updateAnimation()
    }

    override fun onStop(owner: LifecycleOwner) {
        isStarted = false
        updateAnimation()
    }

    /**
     * The outgoing drawable is stopped before it is replaced. A null resource clears the view and
     * leaves nothing to animate.
     */
    fun setImage(resource: Resource?) {
        val drawable = resource?.let { it.toDrawable(view.resources) }
        val animatable = view.drawable as? Animatable
        animatable?.stop()
        view.setImageDrawable(drawable)
        updateAnimation()
    }

    fun updateAnimation() {
        val animatable = view.drawable as? Animatable ?: return
        if (isStarted) {
            animatable.start()
        } else {
            animatable.stop()
        }
    }

    /**
     * Equality and hash follow the wrapped view, so two targets on one ImageView count as the same
     * target.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ImageViewTarget) return false
        return view == other.view
    }

    override fun hashCode(): Int = view.hashCode()

    override fun toString(): String = "ImageViewTarget(view=$view)"
}
