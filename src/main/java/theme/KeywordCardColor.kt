package theme

import androidx.compose.ui.graphics.Color

// The keyword section's row colour (placeholder: the palette value is not in the code).
val KeywordCardColor: Color = Color(0xFFEEF0FF)
