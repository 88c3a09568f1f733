package app.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

// The unit conversions the inbox's ad rows (app/sms/ui/NativeAdComposables.kt) import from here.

/** A text size as the height it takes on screen. */
@Composable
fun toDp(size: TextUnit): Dp = with(LocalDensity.current) { size.toDp() }

/** A length in whole pixels. */
@Composable
fun toPixels(size: Dp): Int = with(LocalDensity.current) { size.roundToPx() }
