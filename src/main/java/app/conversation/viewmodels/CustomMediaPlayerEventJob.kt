/*
 * Passes one media action's time and contact id to the view model's title update, run on the IO
 * dispatcher.
 */
package app.conversation.viewmodels

import app.chat.screens.MediaAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CustomMediaPlayerEventJob(
    private val viewModel: CustomMediaPlayerViewModel,
    private val event: MediaAction,
    ) {

    suspend operator fun invoke() {
        withContext(Dispatchers.IO) {
            // Any action other than UpdateContactTitleAction throws a ClassCastException on this
            // cast.
            viewModel.updateMediaTitleWithContact(
                (event as MediaAction.UpdateContactTitleAction).mediaTime,
                event.mediaContactId
            )
        }
    }
}
