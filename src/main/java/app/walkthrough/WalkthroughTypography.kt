package app.walkthrough

import font.FontFamily
import font.FontWeight
import fontfamily.FontFamilies
import googlefont.GoogleFontImpl
import googlefont.GoogleFontProviderConfig
import material.Typography
import text.TextStyle
import tokens.TypographyTokens
import unit.TextUnits

/**
 * Kotlin runs the init blocks and property initializers of this object in source order, on first
 * access.
 */
object WalkthroughTypography {

    /**
     * Runs before the four typography fields below are assigned, so nothing here can read them.
     */
    init {
        FontFamily.defaultFamily
        FontWeight.standard
        TextStyle(0L, TextUnits.sp(16), FontWeight.body, FontFamily.Default, TextUnits.spDouble(0.5), 0, TextUnits.sp(24), 16645977)
        TypographyTokens.bodyLarge
    }

    /**
     * Fifteen styles, each on FontFamily.Default with identical arguments apart from size.
     * Arguments bind to Typography's parameters by position, so reordering moves a size to another
     * slot.
     */
    @JvmField
    val smallTypography: Typography = Typography(
        TextStyle(0L, TextUnits.sp(42), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(40), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(38), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(26), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(24), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(22), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(20), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(16), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(16), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(14), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(14), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(10), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(26), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(18), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(12), null, FontFamily.Default, 0L, 0, 0L, 16777181)
    )

    /**
     * Keeps the first three sizes (42, 40, 38) and shrinks the rest, for example the fourth slot
     * from 26 to 21 and the last from 12 to 9.
     */
    @JvmField
    val smallTypographyMedium: Typography = Typography(
        TextStyle(0L, TextUnits.sp(42), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(40), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(38), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(21), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(20), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(18), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(17), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(16), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(14), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(13), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(12), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(10), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(18), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(13), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(9), null, FontFamily.Default, 0L, 0, 0L, 16777181)
    )

    /**
     * Same first three sizes again. The fourth slot drops to 18 and the last to 7.
     */
    @JvmField
    val smallTypographySmall: Typography = Typography(
        TextStyle(0L, TextUnits.sp(42), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(40), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(38), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(18), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(17), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(16), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(15), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(14), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(13), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(12), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(11), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(10), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(15), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(12), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(7), null, FontFamily.Default, 0L, 0, 0L, 16777181)
    )

    /**
     * Matches smallTypographySmall except slots 13 and 14, which are 14 and 11 here instead of 15
     * and 12.
     */
    @JvmField
    val smallTypographyExtraSmall: Typography = Typography(
        TextStyle(0L, TextUnits.sp(42), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(40), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(38), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(18), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(17), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(16), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(15), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(14), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(13), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(12), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(11), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(10), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(14), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(11), null, FontFamily.Default, 0L, 0, 0L, 16777181),
        TextStyle(0L, TextUnits.sp(7), null, FontFamily.Default, 0L, 0, 0L, 16777181)
    )

    /**
     * Runs after all four typography fields are assigned. Both families share one provider config
     * and one weight.
     */
    init {
        val provider = GoogleFontProviderConfig(0)
        val weight = FontWeight.standard
        // The two families are built from identical arguments. The split below only shows once one
        // of them gets different arguments.
        val bodyFontFamily = FontFamilies.of(GoogleFontImpl(provider, weight, true))
        val displayFontFamily = FontFamilies.of(GoogleFontImpl(provider, weight, true))

        // Display, headline and title tokens get the display family; body and label tokens the body family.
        TextStyle.copyOf(TypographyTokens.displayLarge, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.displayMedium, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.displaySmall, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.headlineLarge, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.headlineMedium, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.headlineSmall, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.titleLarge, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.titleMedium, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.titleSmall, 0L, 0L, null, displayFontFamily, 0L, 0L, null, null, 16777183)
        // Body and label tokens start here. Moving a token across this line changes which family
        // it is copied with.
        TextStyle.copyOf(TypographyTokens.bodyLarge, 0L, 0L, null, bodyFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.bodyMedium, 0L, 0L, null, bodyFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.bodySmall, 0L, 0L, null, bodyFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.labelLarge, 0L, 0L, null, bodyFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.labelMedium, 0L, 0L, null, bodyFontFamily, 0L, 0L, null, null, 16777183)
        TextStyle.copyOf(TypographyTokens.labelSmall, 0L, 0L, null, bodyFontFamily, 0L, 0L, null, null, 16777183)
    }
}
