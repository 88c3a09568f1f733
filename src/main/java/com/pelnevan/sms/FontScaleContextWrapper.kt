/*
 * Converts the system font scale into fixed text sizes, an icon padding and a context whose font
 * scale is snapped to one of five levels. createScaledContext stores the configuration's font
 * scale in the shared companion field fontScale. getFontScaleCategory then reads that field to
 * pick one of five category codes, and every FontScaleDimens getter switches on that code. Until
 * createScaledContext runs, fontScale stays 1.0, so the getters return the small-category values.
 */
package com.pelnevan.sms

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * The behavior sits in the nested object and the companion, and neither needs an instance of this
 * class.
 */
class FontScaleContextWrapper protected constructor() : ContextWrapper(null) {

    object FontScaleUtil {

        /**
         * Each getter re-reads the category on every call, so its result follows the latest
         * createScaledContext call.
         */
        object FontScaleDimens {
            /**
             * Small text is the one size that grows with the category, from 22.sp up to 30.sp at
             * scale 2.0 or more.
             */
            fun getSmallTextSize(): TextUnit {
                return when (getFontScaleCategory()) {
                    FONT_SCALE_EXTRA_EXTRA_SMALL -> 22.sp
                    FONT_SCALE_SMALL -> 22.sp
                    FONT_SCALE_LARGE -> 26.sp
                    FONT_SCALE_EXTRA_LARGE -> 28.sp
                    FONT_SCALE_EXTRA_EXTRA_LARGE -> 30.sp
                    else -> 22.sp
                }
            }

            /**
             * This size shrinks as the category rises, for example scale 1.6 gives extra large and
             * 10.sp.
             */
            fun getMediumTextSize(): TextUnit {
                return when (getFontScaleCategory()) {
                    FONT_SCALE_EXTRA_EXTRA_SMALL -> 14.sp
                    FONT_SCALE_SMALL -> 14.sp
                    FONT_SCALE_LARGE -> 12.sp
                    FONT_SCALE_EXTRA_LARGE -> 10.sp
                    FONT_SCALE_EXTRA_EXTRA_LARGE -> 8.sp
                    else -> 14.sp
                }
            }

            fun getLargeTextSize(): TextUnit {
                return when (getFontScaleCategory()) {
                    FONT_SCALE_EXTRA_EXTRA_SMALL -> 16.sp
                    FONT_SCALE_SMALL -> 16.sp
                    FONT_SCALE_LARGE -> 14.sp
                    FONT_SCALE_EXTRA_LARGE -> 12.sp
                    FONT_SCALE_EXTRA_EXTRA_LARGE -> 10.sp
                    else -> 16.sp
                }
            }

            fun getHeadlineTextSize(): TextUnit {
                return when (getFontScaleCategory()) {
                    FONT_SCALE_EXTRA_EXTRA_SMALL -> 28.sp
                    FONT_SCALE_SMALL -> 28.sp
                    FONT_SCALE_LARGE -> 24.sp
                    FONT_SCALE_EXTRA_LARGE -> 20.sp
                    FONT_SCALE_EXTRA_EXTRA_LARGE -> 18.sp
                    else -> 28.sp
                }
            }

            fun getCaptionTextSize(): TextUnit {
                return when (getFontScaleCategory()) {
                    FONT_SCALE_EXTRA_EXTRA_SMALL -> 16.sp
                    FONT_SCALE_SMALL -> 16.sp
                    FONT_SCALE_LARGE -> 12.sp
                    FONT_SCALE_EXTRA_LARGE -> 10.sp
                    FONT_SCALE_EXTRA_EXTRA_LARGE -> 8.sp
                    else -> 16.sp
                }
            }

            /**
             * Padding is 0 up to scale 1.2, then 6 up to 1.5 and 8 above that.
             */
            fun getIconPadding(): Float {
                return when (getFontScaleCategory()) {
                    FONT_SCALE_EXTRA_EXTRA_SMALL -> 0f
                    FONT_SCALE_SMALL -> 0f
                    FONT_SCALE_LARGE -> 6f
                    FONT_SCALE_EXTRA_LARGE -> 8f
                    FONT_SCALE_EXTRA_EXTRA_LARGE -> 8f
                    else -> 0f
                }
            }
        }

        /**
         * Boundaries are inclusive on the lower category's side, so 0.8 maps to extra extra small,
         * 1.2 to small and 1.5 to large, while 2.0 maps to extra extra large. The else branch is
         * reached only for NaN, where every comparison is false.
         */
        fun getFontScaleCategory(): Int {
            val fontScale = fontScale
            return when {
                fontScale <= 0.8f -> FONT_SCALE_EXTRA_EXTRA_SMALL
                fontScale > 0.8f && fontScale <= 1.2f -> FONT_SCALE_SMALL
                fontScale > 1.2f && fontScale <= 1.5f -> FONT_SCALE_LARGE
                fontScale > 1.5f && fontScale < 2.0f -> FONT_SCALE_EXTRA_LARGE
                fontScale >= 2.0f -> FONT_SCALE_EXTRA_EXTRA_LARGE
                else -> FONT_SCALE_SMALL
            }
        }


        /**
         * The scale is recorded before the early return, so the category getters see it even when
         * no new context is built.
         */
        fun createScaledContext(context: Context): ContextWrapper {
            val originalConfiguration = context.resources.configuration
            fontScale = originalConfiguration.fontScale

            if (fontScale == 1.0f) {
                return ContextWrapper(context)  // No scaling needed
            }

            // The copy keeps every other configuration field; fontScale becomes the level's value,
            // for example 1.3 gives 1.35 and 1.1 gives 1.0.
            val normalizedConfiguration = Configuration(originalConfiguration).apply {
                fontScale = when {
                    fontScale <= 0.8f -> 0.8f
                    fontScale > 0.8f && fontScale <= 1.2f -> 1.0f
                    fontScale > 1.2f && fontScale <= 1.5f -> 1.35f
                    fontScale > 1.5f && fontScale < 2.0f -> 1.8f
                    fontScale >= 2.0f -> 2.0f
                    else -> 1.0f
                }
            }

            return ContextWrapper(context.createConfigurationContext(normalizedConfiguration))
        }
    }

    /**
     * fontScale is shared process-wide state; createScaledContext writes it, and getFontScale and
     * getFontScaleCategory read it.
     */
    companion object {
        fun getFontScale(): Float {
            return fontScale
        }

        // Store the current font scale value
        internal var fontScale: Float = 1.0f

        /**
         * Category codes are compared only with one another, so their numeric values carry no
         * meaning.
         */
        private const val FONT_SCALE_EXTRA_EXTRA_SMALL = -1

        private const val FONT_SCALE_SMALL = 1

        private const val FONT_SCALE_LARGE = 2

        private const val FONT_SCALE_EXTRA_LARGE = 3

        private const val FONT_SCALE_EXTRA_EXTRA_LARGE = 4
    }
}
