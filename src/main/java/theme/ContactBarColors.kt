package theme

import androidx.compose.ui.graphics.Color

// Contact picker header colours (placeholders: the palette values are not in the code).
val BarBackground: Color = Color.White
val DividerColor: Color = Color.LightGray
val FieldTextColor: Color = Color.Black
val IconTint: Color = Color.DarkGray
val SelectionColor: Color = Color(0xFF90CAF9)
