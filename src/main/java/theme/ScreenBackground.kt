package theme

import androidx.compose.ui.graphics.Color

// Recent contacts screen background (placeholder: the palette value is not in the code).
val ScreenBackground: Color = Color.White
