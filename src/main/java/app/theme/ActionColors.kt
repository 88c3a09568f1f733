package app.theme

import androidx.compose.ui.graphics.Color

// Chat action colours; the palette values are not in the code, so these are plain placeholders.
val ActionIconColor: Color = Color.Black
val DeleteActionColor: Color = Color.Red
val CloseButtonTextColor: Color = Color(0xFF4285F4)
