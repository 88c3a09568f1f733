package rotary

import androidx.compose.ui.e_2
import androidx.compose.ui.platform.AndroidComposeView

/**
 * Node that receives rotary scroll events.
 */
internal class RotaryInputNode : e_2.c(), RotaryInputListener {
    var owner: AndroidComposeView.q? = null

    /**
     * Returns false, so the pre pass never consumes the event.
     */
    override fun onPreRotaryScroll(event: RotaryScrollEvent) = false

    // Not consumed, whether or not an owner is set.
    override fun onRotaryScroll(event: RotaryScrollEvent): Boolean {
        if (owner != null) {
            return false
        }
        return false
    }
}
