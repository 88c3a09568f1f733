package layout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import calibration.CalibrationLocalKey
import app.home.CompositionLocals
import q0.p0_2

/**
 * A row holding a rounded icon button.
 */
object ClickableSurface {
    /**
     * A [Row] holding an [IconButton] with [ComposeDefaults.backgroundContent], arranged
     * horizontally according to the alignment of the current panel info (end by default).
     *
     * @param modifier [Modifier] to be applied to the layout.
     * @param onClick Invoked when the button is clicked.
     */
    @Composable
    fun Clickable(
        modifier: Modifier,
        onClick: () -> Unit,
    ) {
        val readerSettings = CompositionLocals.LocalReaderSettings.current
        val buttonSize = CalibrationLocalKey.LocalCalibration.current.size
        val panelInfo = CompositionLocals.LocalHomeSlideDownPanelInfo.current
        val rowModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.g_2.t(
                androidx.compose.foundation.layout.g_2.d(modifier, 1.0f),
                3
            ),
            29,
            0.0f,
            2
        )
        val indicatorArrangement =
            when (panelInfo?.alignment) {
                Alignment.Start -> Arrangement.Start
                Alignment.Center -> Arrangement.Center
                Alignment.End -> Arrangement.End
                // A null panel info gives the same arrangement as an explicit End, which makes end
                // the default.
                null -> Arrangement.End
            }
        // The row holds a single button, so the arrangement only moves that button horizontally
        // within the full-width row.
        Row(modifier = rowModifier, horizontalArrangement = indicatorArrangement) {
            IconButton(
                onClick = { onClick() },
                modifier = androidx.compose.foundation.layout.g_2.n(
                    A0.d_2.n(Modifier, S.f_2.c(33)).background(p0_2.a_5.current.I),
                    buttonSize,
                    36,
                ),
                content = ComposeDefaults.backgroundContent,
            )
        }
    }
}
