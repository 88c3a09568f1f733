package app.media.sheet

import kotlinx.coroutines.CoroutineScope

class CloseSheetCoroutine(private val sheetState: PromptSheetState) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // hide() suspends, so this coroutine completes only when hiding ends or is cancelled.
        sheetState.hide()
    }
}
