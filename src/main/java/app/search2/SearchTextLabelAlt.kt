/*
 * Holds one composable lambda that draws the same white 18 sp Search text at 70% opacity as
 * SearchTextLabel.
 */
package app.search2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object SearchTextLabelAlt {
  /**
   * As a separate object, this lambda is a different reference from SearchTextLabel's, though it
   * draws the same text.
   */
  val instance: @Composable () -> Unit =  {
    Text(
      text = "Search",
      modifier = Modifier.alpha(0.7f),
      fontSize = 18.sp,
      color = Color.White
    )
  }
}
