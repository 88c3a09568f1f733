/*
 * Holds an indicator alignment, defaulting to End, and optional composable content, defaulting to
 * none.
 */
package app.home2

import androidx.compose.runtime.Composable
import layout.Alignment

data class HomeSlideDownPanelInfo constructor(
        val indicatorPosition: Alignment = Alignment.End,
        val content: (@Composable () -> Unit)? = null
) {


}
