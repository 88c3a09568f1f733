/*
 * Composes a grid of app cells: `columns` rows, each a Row of itemsPerRow equally weighted boxes,
 * filled from items in row-major order. Spacers go above the grid (on the all-apps screen only),
 * after each row and at the end. Composing the cell at lastIndex sets gridShownState to true, so a
 * caller watching that state learns the grid has reached that cell.
 */
package app.home3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.apps.InstalledApp
import app.screen.AppScreen

@Composable
internal fun AppGridContent(
    screen : AppScreen, columns: Int,
    itemsPerRow: Int,
    items: List<InstalledApp>,
    lastIndex: Int,
    itemContent: @Composable (item: InstalledApp) -> Unit,
    gridShownState: MutableState<Boolean>
) {
    if(screen == AppScreen.ALL_APP_SCREEN){
        Spacer(modifier = Modifier.height(24.dp))
    }
    for (row in 0 until columns) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            for (col in 0 until itemsPerRow) {
                // Row-major index: with itemsPerRow 4, row 2 and col 1 give 9.
                val index = row * itemsPerRow + col
                Box(modifier = Modifier.wrapContentSize().weight(1f), contentAlignment = Alignment.Center) {
                    // An index past the end of items leaves an empty box that still takes its
                    // weighted share, so columns stay aligned.
                    items.getOrNull(index)?.let { item -> itemContent(item) }
                    // The flag is set whether or not items has an entry at lastIndex.
                    if (index == lastIndex) {
                        gridShownState.value = true
                    }
                }
            }
        }
        Spacer(modifier = Modifier.height(12.dp).wrapContentWidth())
    }
    Spacer(modifier = Modifier.height(30.dp))
}
