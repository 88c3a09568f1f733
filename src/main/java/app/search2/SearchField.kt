/*
 * Draws the trailing action of a search field: an icon described as "close" while text is present,
 * and otherwise an optional voice-search image.
 */
package app.search2

import M0.v_2
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import k0.f_2

@Composable
internal fun SearchField(
  text: String,
  onClose: (String) -> Unit,
  showVoiceSearch: Boolean,
  onVoiceSearch: () -> Unit
) {
  when {
    text.isNotEmpty() -> {
      // Clicking passes an empty string to onClose, so the caller can clear the text through that
      // one callback.
      Icon(
        modifier = Modifier
          .alpha(0.7f)
          .clickable { onClose("") },
        imageVector = f_2.a(),
        contentDescription = "close",
        tint = v_2.f
      )
    }

    // Reached only with empty text; if showVoiceSearch is also false, no branch matches and
    // nothing is drawn.
    showVoiceSearch && text.isEmpty() -> {
      // Sized to 22.dp and tinted with v_2.f, the same tint as the close icon, and both are drawn
      // at 70% opacity.
      Image(
        modifier = Modifier
          .alpha(0.7f)
          .size(22.dp)
          .clickable { onVoiceSearch() },
        painter = painterResource(R.drawable.logo_google),
        contentDescription = "voice search",
        colorFilter = ColorFilter.tint(v_2.f)
      )
    }
  }
}
