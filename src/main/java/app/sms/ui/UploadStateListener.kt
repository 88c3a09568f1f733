/*
 * Maps image painter states onto a shared Boolean that a preview reads to decide whether to show
 * its loading overlays. Loading and Error set it true, Success sets it false, and any other state
 * leaves it unchanged.
 */
package app.sms.ui

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class UploadStateListener(
    private val visibleState: MutableState<Boolean>
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) {
        when (state) {
            is AsyncImagePainter.State.Loading -> visibleState.value = true
            is AsyncImagePainter.State.Success -> visibleState.value = false
            is AsyncImagePainter.State.Error -> visibleState.value = true
            else -> Unit
        }
    }
}
