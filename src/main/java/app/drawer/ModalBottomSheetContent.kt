package app.drawer

import androidx.compose.material3.SheetState

/**
 * All five constructor values are forwarded unchanged to DefaultHomeContent.
 */
internal class ModalBottomSheetContent(
    private val model: BottomSheetModel,
    private val sheetState: SheetState,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: suspend () -> Unit,
) : (K.v_2, androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(
        scope: K.v_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Passes 0 as the changed flags, rather than forwarding the caller's value.
            DefaultHomeContent(
                model,
                sheetState,
                onShow,
                onDismiss,
                onAction,
                composer,
                0,
            )
        }
    }
}
