/*
 * Maps Coil painter states onto the overlay flag. Loading and error show it, success hides it, and
 * any other state keeps the current value.
 */
package app.media.sheet

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

class SearchStateUpdater(
    private val visibleState: MutableState<Boolean>
) : (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) {
        visibleState.value = when (state) {
            is AsyncImagePainter.State.Loading -> true
            is AsyncImagePainter.State.Success -> false
            is AsyncImagePainter.State.Error -> true
            else -> visibleState.value
        }
    }
}
