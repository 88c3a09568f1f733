package app.sms.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

/**
 * Listens to the image loading state.
 *
 * Shows the loading indicator while the image is loading or has failed,
 * and hides it once the image has loaded.
 */
class VisibilityStateListener(val visible: MutableState<Boolean>) : Function1<AsyncImagePainter.State, Unit> {
    override fun invoke(state: AsyncImagePainter.State) {
        // An error keeps the indicator visible, just like loading. Any other state, such as Empty,
        // leaves the value unchanged.
        when (state) {
            is AsyncImagePainter.State.Loading -> visible.value = true
            is AsyncImagePainter.State.Success -> visible.value = false
            is AsyncImagePainter.State.Error -> visible.value = true
            else -> {}
        }
    }

}
