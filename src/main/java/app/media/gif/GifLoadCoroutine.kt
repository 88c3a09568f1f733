/*
 * Sends a GIF search for the given URL to the view model; a null URL sends nothing. The screen
 * keys the effect by that URL.
 */
package app.media.gif

import app.media.gif2.GifViewModel
import gif.search.SearchAction
import kotlinx.coroutines.CoroutineScope

class GifLoadCoroutine(
    @JvmField
    val gifUrl: String?,
    @JvmField
    val viewModel: GifViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val url = gifUrl ?: return
        val action = SearchAction.SearchGif(url)
        viewModel.onEvent(action)
    }
}
