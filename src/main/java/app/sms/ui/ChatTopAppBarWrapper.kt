package app.sms.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ChatTopAppBarWrapper(
    val content: InboxScreen,
    val flags: Int,
    val onNavigate: Function0<Unit>,
    val onRetry: Function0<Unit>,
    val state: MenuSheetContent,
    val onDismiss: Function0<Unit>,
    val changedFlags: Int
) : Function2<Composer, Int, Unit> {
    /**
     * Restart lambda that runs showSelectionBar again with the captured arguments. The incoming
     * flags are ignored, and bit 1 is set so this pass is not skipped as unchanged.
     */
    override fun invoke(composer: Composer, flags1: Int) {
        this.content.showSelectionBar(
            flags = this.flags,
            onNavigate = this.onNavigate,
            onRetry = this.onRetry,
            state = this.state,
            onDismiss = this.onDismiss,
            composer = composer,
            changedFlags = updateChangedFlags(this.changedFlags or 1)
        )
    }
}
