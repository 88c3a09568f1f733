/*
 * Switches the view model to the given media page; a null page sends nothing. The screen reruns it
 * whenever the page changes.
 */
package app.media.gif

import app.media.gif2.GifViewModel
import app.media.gif2.MediaPage
import gif.search.SearchAction
import kotlinx.coroutines.CoroutineScope

class GifSelectCoroutine(
    @JvmField
    val page: MediaPage?,
    @JvmField
    val viewModel: GifViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val type = page ?: return
        val action = SearchAction.SwitchPage(type)
        viewModel.onEvent(action)
    }
}
