package theme

import androidx.compose.ui.graphics.Color

// Sheet colour of the rewarded-ad prompt; the palette value is not in the code, so a plain one.
object WalkthroughTheme {
    val containerColor: Color = Color.White
}
