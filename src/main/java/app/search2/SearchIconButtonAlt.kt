/*
 * Holds one composable lambda that draws the same white filled search icon at 70% opacity as
 * SearchIconButton.
 */
package app.search2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color

internal object SearchIconButtonAlt {
  val instance: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.Companion.alpha(0.7f),
      imageVector = Icons.Filled.Search,
      contentDescription = "search",
      tint = Color.White
    )
  }
}
