package animation

import analytics.EventLogger
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.text.selection.TextFieldPreparedSelection
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.unit.Dp
import effects.DisposableResult
import logging.Logger

class ReverseConverter(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(raw: Any?): Any? = when (kind) {
        0 -> Dp((raw as AnimationVector1D).value)
        1 -> Unit
        2 -> (raw as List<*>).let {
            // Elements are cast to Number, so any numeric type is accepted and truncated to Int.
            LazyListState((it[0] as Number).toInt(), (it[1] as Number).toInt())
        }

        3 -> {
            Logger.shared.log("[AppDrawerDefaultBanner]: DefaultBanner SHOWN")
            EventLogger.logEvent("appkit_app_drawer_default_nag_banner_shown")
            DisposableResult(0)
        }

        4 -> with(raw as TextFieldPreparedSelection) {
            // The offset goes in the second argument with the first at zero; the branch yields
            // null when getNextWordOffset() is null.
            getNextWordOffset()?.let { DeleteSurroundingTextCommand(0, it - selection.end) }
        }

        else -> {
            (raw as IndexedMapBuilder.EntryBuilder<*>).apply {
                // Only positions 0 and 666 are added; IndexedMapBuilder adds the duration as a
                // final position.
                duration = 1332
                // FastOutSlowInEasing is the same curve as the progress indicator's private
                // CircularEasing.
                add(0, 0.0f).state = FastOutSlowInEasing
                add(666, 290f)
            }
            Unit
        }
    }
}
