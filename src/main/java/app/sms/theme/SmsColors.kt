package app.sms.theme

import androidx.compose.ui.graphics.Color

// Inbox card colours; the palette values are not in the code, so plain ones.
val CardBackground: Color = Color.White
val IconBackground: Color = Color(0xFF4285F4)
