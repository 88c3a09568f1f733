package app.ui.theme

import androidx.compose.ui.graphics.Color

// Chat bubble and time colours; the values are not in the code (placeholders).
val MessageIncomingColor: Color = Color(0xFFEEEEEE)
val MessageOutgoingColor: Color = Color(0xFFD6E4FF)
val MessageTimestampColor: Color = Color.Gray
