/*
 * Composable lambda that forwards the bottom sheet model, the sheet state and the show, dismiss
 * and action callbacks to DefaultHomeContent, passing 0 as its final argument.
 */
package app.drawer

import q0.l3_2

internal class ModalBottomSheetContent(
    private val model: BottomSheetModel,
    private val sheetState: l3_2,
    private val onShow: () -> Unit,
    private val onDismiss: () -> Unit,
    private val onAction: suspend () -> Unit,
) : (K.v_2, t0.k_2, Int) -> Unit {

    /**
     * With changed 0x01 the mask gives 1, not 16, so the content is drawn whatever the composer
     * reports.
     */
    override fun invoke(
        scope: K.v_2,
        composer: t0.k_2,
        changed: Int,
    ) {
        // Skips the content when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.j()) {
            composer.F()
        } else {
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
