package com.pelnevan.sms

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** The font-scale level and spacing the search ad card reads, from FontScaleContextWrapper's scale category. */
object FontScaleUtil {
    fun fontScaleLevel(): Int = FontScaleContextWrapper.FontScaleUtil.getFontScaleCategory()

    val dimens = Dimens

    object Dimens {
        /** The gap between the card's texts, growing with the level as the texts do. */
        fun textGap(): Dp = when (fontScaleLevel()) {
            2 -> 6.dp
            3 -> 8.dp
            4 -> 10.dp
            else -> 4.dp
        }
    }
}
