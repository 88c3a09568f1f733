/*
 * Composes a bottom sheet through showBottomSheet with the captured modal flag, dismiss callback,
 * header and body content.
 */
package app.media.sheet

import androidx.compose.runtime.Composer
import animation.RelationUtil
import app.ui.lambdas.PagerSnackbarHost
import app.util.ComposeHelpers

public class SheetPreviewLambda(
    private val isModal: Boolean,
    private val onDismiss: () -> Unit,
    private val headerContent: PagerSnackbarHost,
    private val bodyContent: PagerSnackbarHost,
    flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        // The change flags are always updateChangedFlags(3457), whatever p2 is.
        RelationUtil.showBottomSheet(
            isModal,
            onDismiss,
            headerContent,
            bodyContent,
            p1,
            ComposeHelpers.updateChangedFlags(3457)
        )
    }
}
