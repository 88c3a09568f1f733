package app.search2

import M0.v_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import k0.p_2

internal object SearchIconButton {
  /**
   * Created once inside the object; tint and alpha match the text label.
   */
  val instance: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.alpha(0.7f),
      imageVector = p_2.a(),
      contentDescription = "search",
      tint = v_2.f
    )
  }
}
