package app.ui.theme

import androidx.compose.ui.graphics.Color

// Background of the GIF screen's search panel; its palette value is not in the code.
val PanelBackground: Color = Color.White
