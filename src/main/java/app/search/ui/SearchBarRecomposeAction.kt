/*
 * A composable wrapper that draws AdSlot with the stored entries, selectedIndex and forwarder each
 * time it is invoked.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.nativead.model.NativeAd2

class SearchBarRecomposeAction(
    private val entries: Map<Int, NativeAd2>,
    private val selectedIndex: Int,
    private val onAction: SearchEventForwarder,
) {
    @Composable
    operator fun invoke() {
        AdSlot(entries, selectedIndex, onAction)
    }
}
