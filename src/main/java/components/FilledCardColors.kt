package components

import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A card filled with [containerColor] (the keyword section's rows). */
@Composable
fun filledCardColors(containerColor: Color): CardColors = CardDefaults.cardColors(containerColor = containerColor)
