package app.ui.theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The inbox screens' colours; the palette values are not in the code, so these are plain ones.
val primary: Color = Color(0xFF4285F4)
val onSurface: Color = Color.Black
val indicator: Color = Color(0xFFDDE6F7)
val DividerColor: Color = Color.LightGray
val AppColors.AppBackgroundColor: Color get() = Color.White
val AppColors.Danger: Color get() = Color.Red
val AppColors.secondaryText: Color get() = Color.Gray
val AppColors.divider: Color get() = DividerColor
val AppColors.topBar: Color get() = TopBarColor

/** A dp size from a dimension value. */
fun scaledDp(value: Float): Dp = value.dp
