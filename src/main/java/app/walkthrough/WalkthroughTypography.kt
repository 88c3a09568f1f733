/*
 * Holds four Material3 Typography sets for the walkthrough. The sets step down in size from
 * smallTypography through the Medium and Small variants to ExtraSmall, while the display tokens
 * stay at 42, 40 and 38sp in every set. Each style sets only a font size and the default family,
 * so weight, letter spacing and line height stay unspecified. The object's two init blocks run
 * around the field initializers in source order. The first runs before any set is built; the
 * second runs after all four exist and builds two Google font families and Material default tokens
 * re-based on them.
 */
package app.walkthrough

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import googlefont.GoogleFontImpl
import googlefont.GoogleFontProviderConfig

/**
 * The object is created once, on first access, and at that moment the init blocks and field
 * initializers below all run, top to bottom.
 */
object WalkthroughTypography {

    /**
     * Builds a 16sp normal-weight style with 0.5sp letter spacing and 24sp line height and reads
     * the default bodyLarge, before any field below is assigned.
     */
    init {
        FontFamily.Default
        FontWeight.Normal
        TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal, fontFamily = FontFamily.Default, letterSpacing = 0.5.sp, lineHeight = 24.sp)
        Typography().bodyLarge
    }

    @JvmField
    val smallTypography: Typography = Typography(
        TextStyle(fontSize = 42.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 40.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 38.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 26.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 24.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 22.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 20.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 26.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 18.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Default)
    )

    /**
     * Headlines shrink to 21, 20 and 18sp, body to 13, 12 and 10sp, and labels to 18, 13 and 9sp.
     */
    @JvmField
    val smallTypographyMedium: Typography = Typography(
        TextStyle(fontSize = 42.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 40.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 38.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 21.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 20.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 18.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 17.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 13.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 18.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 13.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 9.sp, fontFamily = FontFamily.Default)
    )

    /**
     * Headlines are 18, 17 and 16sp, titles 15, 14 and 13sp, body 12, 11 and 10sp, and labelSmall
     * reaches 7sp.
     */
    @JvmField
    val smallTypographySmall: Typography = Typography(
        TextStyle(fontSize = 42.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 40.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 38.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 18.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 17.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 15.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 13.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 11.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 15.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 7.sp, fontFamily = FontFamily.Default)
    )

    /**
     * Matches smallTypographySmall token for token except labelLarge, 14sp instead of 15, and
     * labelMedium, 11sp instead of 12.
     */
    @JvmField
    val smallTypographyExtraSmall: Typography = Typography(
        TextStyle(fontSize = 42.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 40.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 38.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 18.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 17.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 16.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 15.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 13.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 12.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 11.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 10.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 14.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 11.sp, fontFamily = FontFamily.Default),
        TextStyle(fontSize = 7.sp, fontFamily = FontFamily.Default)
    )

    /**
     * Runs only after all four sets above are assigned, because Kotlin runs an object's
     * initializers in the order they appear.
     */
    init {
        // This one provider configuration is shared by both families below.
        val provider = GoogleFontProviderConfig(0)
        val weight = FontWeight.Normal
        // Both families are built from the same provider, weight and flag arguments.
        val bodyFontFamily = FontFamily(GoogleFontImpl(provider, weight, true))
        val displayFontFamily = FontFamily(GoogleFontImpl(provider, weight, true))

        // Display, headline and title tokens get the display family; body and label tokens the body family.
        Typography().displayLarge.copy(fontFamily = displayFontFamily)
        // Each line starts from a new default Typography; copy keeps that token's size, weight and
        // spacing and swaps only the font family.
        Typography().displayMedium.copy(fontFamily = displayFontFamily)
        Typography().displaySmall.copy(fontFamily = displayFontFamily)
        Typography().headlineLarge.copy(fontFamily = displayFontFamily)
        Typography().headlineMedium.copy(fontFamily = displayFontFamily)
        Typography().headlineSmall.copy(fontFamily = displayFontFamily)
        Typography().titleLarge.copy(fontFamily = displayFontFamily)
        Typography().titleMedium.copy(fontFamily = displayFontFamily)
        Typography().titleSmall.copy(fontFamily = displayFontFamily)
        Typography().bodyLarge.copy(fontFamily = bodyFontFamily)
        Typography().bodyMedium.copy(fontFamily = bodyFontFamily)
        Typography().bodySmall.copy(fontFamily = bodyFontFamily)
        Typography().labelLarge.copy(fontFamily = bodyFontFamily)
        Typography().labelMedium.copy(fontFamily = bodyFontFamily)
        Typography().labelSmall.copy(fontFamily = bodyFontFamily)
    }
}
