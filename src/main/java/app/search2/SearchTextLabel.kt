package app.search2

import Ab.f_2
import M0.v_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

internal object SearchTextLabel {
  /**
   * Built once when the object loads, so every caller reuses this lambda.
   */
  val instance: @Composable () -> Unit = {
    Text(
      text = "Search",
      modifier = Modifier.alpha(0.7f),
      fontSize = f_2.l(18),
      color = v_2.f
    )
  }
}
