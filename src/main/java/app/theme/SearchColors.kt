package app.theme

import androidx.compose.ui.graphics.Color

// Placeholder palette of the search screen: the real values are not in the code.
val SearchBarBackground: Color = Color(0xFFF0EEFF)
val SuggestionRowBackground: Color = Color(0xFFF5F5FA)
val SuggestionTextColor: Color = Color(0xFF1B1B21)
val SearchTextColor: Color = Color(0xFF1B1B21)
val SearchHintColor: Color = Color(0xFF5B5D72)
