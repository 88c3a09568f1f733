package theme

import androidx.compose.ui.graphics.Color

// The in-app browser's page-loading bar; the palette value is not in the code, so a plain one.
val ProgressColor: Color = Color(0xFF4285F4)
