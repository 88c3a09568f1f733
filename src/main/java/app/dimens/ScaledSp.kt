package app.dimens

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A size in sp, so it follows the device's font scale. */
fun scaledSp(value: Int): TextUnit = value.sp
