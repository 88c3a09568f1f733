package app.icons.rounded

import androidx.compose.ui.graphics.vector.ImageVector

// The rounded add icon, built on first use by its caller and kept here.
var cachedAddIcon: ImageVector? = null
