/*
 * Draws a white, shadowed, rounded strip of text tabs and highlights the tab whose position equals
 * selectedIndex. TabRow gives each tab equal width and passes whether it is selected, first or
 * last; TabItem turns those flags into colours and corner shapes. A click on any tab calls the
 * same onTabClick, and no index is passed to it.
 */
package app.media.sheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun TabRow(selectedIndex: Int, onTabClick: () -> Unit, tabs: List<String>) {
    // Padding comes first, so the 48 dp inset lies outside both the shadow and the background,
    // which share the same 8 dp rounded shape.
    Row(
        modifier = Modifier
            .padding(horizontal = 48.dp)
            .shadow(8.dp, RoundedCornerShape(8.dp))
            .background(Color.White, RoundedCornerShape(8.dp)),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a single tab, index 0 is both first and last, and TabItem tests isFirst first, so
        // that tab is rounded only on its start side. A selectedIndex outside 0 until tabs.size
        // highlights nothing.
        tabs.forEachIndexed { index, name ->
            TabItem(Modifier.weight(1f), name, selectedIndex == index, {
                onTabClick()
            }, index == 0, index == tabs.size - 1)
        }
    }
}

@Composable
fun TabItem(modifier: Modifier, title: String, isSelected: Boolean, onClick: () -> Unit, isFirst: Boolean, isLast: Boolean) {
    // The selected tab uses the fixed colour 0xFF3F51B5. Unselected tabs are transparent.
    val backgroundColor = if (isSelected) Color(0xFF3F51B5) else Color.Transparent
    val contentColor = if (isSelected) Color.White else Color.Black
    // Only the outer ends of the row get rounded corners
    val shape = if (isFirst) RoundedCornerShape(topStart = 8.dp, bottomStart = 8.dp)
        else if (isLast) RoundedCornerShape(topEnd = 8.dp, bottomEnd = 8.dp)
        else RoundedCornerShape(0)

    // Background and clickable come before padding, so the coloured shape and the touch area cover
    // the 4 by 6 dp padding as well as the text.
    Box(
        modifier = modifier
            .wrapContentHeight()
            .background(backgroundColor, shape)
            .clickable(onClick = onClick)
            .padding(horizontal = 4.dp, vertical = 6.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = title,
            color = contentColor,
            fontSize = MaterialTheme.typography.titleSmall.fontSize
        )
    }
}
