/*
 * Wraps a Modifier so that invoking this object as a composable renders ShowSwipeHint with it.
 */
package app.longpress

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class ModifierContent(
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() = ShowSwipeHint(modifier)
}
