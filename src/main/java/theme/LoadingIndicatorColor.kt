package theme

import androidx.compose.ui.graphics.Color

// Spinner colour of the GIF tiles; the palette value is not in the code, so a plain one.
val LoadingIndicatorColor: Color = Color.Gray
