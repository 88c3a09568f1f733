/*
 * Holds one composable lambda that shows the word Search at 18 sp in white, faded to 70% opacity.
 */
package app.search2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

internal object SearchTextLabel {
  /**
   * Built once with the object, so SearchComposables hands out this same reference on every read.
   */
  val instance: @Composable () -> Unit = {
    Text(
      text = "Search",
      modifier = Modifier.alpha(0.7f),
      fontSize = 18.sp,
      color = Color.White
    )
  }
}
