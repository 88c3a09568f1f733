/*
 * Wraps a composable lambda so it can be called with a ColumnScope, which it ignores.
 */
package app.chat

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

class CardContentSlot(private val content: @Composable () -> Unit) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        content()
    }
}
