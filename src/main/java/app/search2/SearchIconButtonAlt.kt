package app.search2

import M0.v_2
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import k0.p_2

internal object SearchIconButtonAlt {
  /**
   * Same icon as SearchIconButton.instance, held as a separate lambda object.
   */
  val instance: @Composable () -> Unit = {
    Icon(
      modifier = Modifier.Companion.alpha(0.7f),
      imageVector = p_2.a(),
      contentDescription = "search",
      tint = v_2.f
    )
  }
}
