package app.theme

import androidx.compose.ui.graphics.Color

// Reaction bubble colours; the values are not in the code (placeholders).
val ReactionBubble: Color = Color(0xFFEEEEEE)
val ReactionText: Color = Color.Black
