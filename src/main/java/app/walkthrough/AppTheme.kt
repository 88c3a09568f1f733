/*
 * Builds Material 3 colour schemes from SearchViewModel2 tokens, a fixed WalkthroughColors set and
 * two static composition locals, plus two composable wrappers that install the locals.
 * ThemedContent maps the current font scale to one of four WalkthroughTypography styles, provides
 * it through extendedTypography and composes content in MaterialTheme with textStyle as its
 * colours. ThemedSurface provides extendedColors through LocalWalkthroughColors and composes
 * content directly. All these values are top-level vals, built once when the file's properties are
 * initialised and shared by every caller. A reader of either local gets the provided value only
 * inside the matching wrapper; elsewhere the local's default factory answers.
 */
package app.walkthrough

import android.annotation.SuppressLint
import android.app.Activity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalView
import com.pelnevan.sms.FontScaleContextWrapper
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/**
 * Built with darkColorScheme from the base Dark tokens, setting only primary, secondary and tertiary; every
 * other role keeps darkColorScheme's default.
 */
private val scheme1 = darkColorScheme(
    primary = SearchViewModel2.basePrimaryDark,
    secondary = SearchViewModel2.baseSecondaryDark,
    tertiary = SearchViewModel2.baseTertiaryDark
)

/**
 * Despite its name this is a colour scheme: ThemedContent passes it as colorScheme and uses no
 * other scheme. Roles not named keep lightColorScheme's defaults, and surfaceContainer reuses the base
 * surface token.
 */
val textStyle = lightColorScheme(
    primary = SearchViewModel2.basePrimaryLight,
    secondary = SearchViewModel2.baseSecondaryLight,
    tertiary = SearchViewModel2.baseTertiaryLight,
    background = Color.White,
    surface = SearchViewModel2.baseSurfaceLight,
    scrim = Color.DarkGray,
    surfaceContainer = SearchViewModel2.baseSurfaceLight,
    surfaceContainerLow = SearchViewModel2.baseSurfaceContainerLowLight,

    )

/**
 * The ExtendedTypography built in this lambda holds an unscaled default Typography; ThemedContent
 * supplies the font-scaled one through provides.
 */
@SuppressLint("AutoboxingStateCreation")
val extendedTypography =
    staticCompositionLocalOf {
        // A reader of extendedTypography outside any ThemedContent provider receives this value,
        // so its text styles do not follow the font scale chosen there.
        ExtendedTypography(
            base =Typography(),
        )
    }


/**
 * A static local: when the provided value changes, Compose recomposes all content under the
 * provider rather than tracking individual reads. ThemedSurface provides the same object that this
 * default returns.
 */
val LocalWalkthroughColors: ProvidableCompositionLocal<WalkthroughColors> =
    staticCompositionLocalOf {
        // extendedColors is declared further down the file; referencing it inside the lambda
        // defers the read until a composition asks for it, by which time every top-level val here
        // is built, so the lambda never observes it before initialisation.
        extendedColors
    }

/**
 * Light token set with all 35 roles given explicitly, so no lightColorScheme default shows through.
 */
private val scheme2 = lightColorScheme(
    primary =SearchViewModel2.primaryLight,
    onPrimary = SearchViewModel2.onPrimaryLight,
    primaryContainer = SearchViewModel2.primaryContainerLight,
    onPrimaryContainer = SearchViewModel2.onPrimaryContainerLight,
    inversePrimary = SearchViewModel2.inversePrimaryLight,
    secondary =SearchViewModel2.secondaryLight,
    onSecondary =SearchViewModel2.onSecondaryLight,
    secondaryContainer =  SearchViewModel2.secondaryContainerLight,
    onSecondaryContainer = SearchViewModel2.onSecondaryContainerLight,
    tertiary =  SearchViewModel2.tertiaryLight,
    onTertiary =  SearchViewModel2.onTertiaryLight,
    tertiaryContainer = SearchViewModel2.tertiaryContainerLight,
    onTertiaryContainer =  SearchViewModel2.onTertiaryContainerLight,
    background =  SearchViewModel2.backgroundLight,
    onBackground =  SearchViewModel2.onBackgroundLight,
    surface =  SearchViewModel2.surfaceLight,
    onSurface =  SearchViewModel2.onSurfaceLight,
    surfaceVariant = SearchViewModel2.surfaceVariantLight,
    onSurfaceVariant= SearchViewModel2.onSurfaceVariantLight,
    inverseSurface =  SearchViewModel2.inverseSurfaceLight,
    inverseOnSurface =  SearchViewModel2.inverseOnSurfaceLight,
    error =  SearchViewModel2.errorLight,
    onError = SearchViewModel2.onErrorLight,
    errorContainer =  SearchViewModel2.errorContainerLight,
    onErrorContainer =  SearchViewModel2.onErrorContainerLight,
    outline =  SearchViewModel2.outlineLight,
    outlineVariant=  SearchViewModel2.outlineVariantLight,
    scrim =  SearchViewModel2.scrimLight,
    surfaceBright =  SearchViewModel2.surfaceBrightLight,
    surfaceContainer = SearchViewModel2.surfaceContainerLight,
    surfaceContainerHigh = SearchViewModel2.surfaceContainerHighLight,
    surfaceContainerHighest = SearchViewModel2.surfaceContainerHighestLight,
    surfaceContainerLow = SearchViewModel2.surfaceContainerLowLight,
    surfaceContainerLowest = SearchViewModel2.surfaceContainerLowestLight,
    surfaceDim = SearchViewModel2.surfaceDimLight,

    )


/**
 * Dark counterpart of scheme2, built with darkColorScheme and setting the same 35 roles from the Dark
 * tokens.
 */
private val scheme3 = darkColorScheme(
    primary =SearchViewModel2.primaryDark,
    onPrimary = SearchViewModel2.onPrimaryDark,
    primaryContainer = SearchViewModel2.primaryContainerDark,
    onPrimaryContainer = SearchViewModel2.onPrimaryContainerDark,
    inversePrimary = SearchViewModel2.inversePrimaryDark,
    secondary =SearchViewModel2.secondaryDark,
    onSecondary =SearchViewModel2.onSecondaryDark,
    secondaryContainer =  SearchViewModel2.secondaryContainerDark,
    onSecondaryContainer = SearchViewModel2.onSecondaryContainerDark,
    tertiary =  SearchViewModel2.tertiaryDark,
    onTertiary =  SearchViewModel2.onTertiaryDark,
    tertiaryContainer = SearchViewModel2.tertiaryContainerDark,
    onTertiaryContainer =  SearchViewModel2.onTertiaryContainerDark,
    background =  SearchViewModel2.backgroundDark,
    onBackground =  SearchViewModel2.onBackgroundDark,
    surface =  SearchViewModel2.surfaceDark,
    onSurface =  SearchViewModel2.onSurfaceDark,
    surfaceVariant = SearchViewModel2.surfaceVariantDark,
    onSurfaceVariant= SearchViewModel2.onSurfaceVariantDark,
    inverseSurface =  SearchViewModel2.inverseSurfaceDark,
    inverseOnSurface =  SearchViewModel2.inverseOnSurfaceDark,
    error =  SearchViewModel2.errorDark,
    onError = SearchViewModel2.onErrorDark,
    errorContainer =  SearchViewModel2.errorContainerDark,
    onErrorContainer =  SearchViewModel2.onErrorContainerDark,
    outline =  SearchViewModel2.outlineDark,
    outlineVariant=  SearchViewModel2.outlineVariantDark,
    scrim =  SearchViewModel2.scrimDark,
    surfaceBright =  SearchViewModel2.surfaceBrightDark,
    surfaceContainer = SearchViewModel2.surfaceContainerDark,
    surfaceContainerHigh = SearchViewModel2.surfaceContainerHighDark,
    surfaceContainerHighest = SearchViewModel2.surfaceContainerHighestDark,
    surfaceContainerLow = SearchViewModel2.surfaceContainerLowDark,
    surfaceContainerLowest = SearchViewModel2.surfaceContainerLowestDark,
    surfaceDim = SearchViewModel2.surfaceDimDark,
)


/**
 * Second light set: the same 35 roles through lightColorScheme, each taken from the token of the
 * same name with the Light2 suffix. Any role left out of this argument list falls back to
 * lightColorScheme's default.
 */
private val scheme4 = lightColorScheme(
    primary =SearchViewModel2.primaryLight2,
    onPrimary = SearchViewModel2.onPrimaryLight2,
    primaryContainer = SearchViewModel2.primaryContainerLight2,
    onPrimaryContainer = SearchViewModel2.onPrimaryContainerLight2,
    inversePrimary = SearchViewModel2.inversePrimaryLight2,
    secondary =SearchViewModel2.secondaryLight2,
    onSecondary =SearchViewModel2.onSecondaryLight2,
    secondaryContainer =  SearchViewModel2.secondaryContainerLight2,
    onSecondaryContainer = SearchViewModel2.onSecondaryContainerLight2,
    tertiary =  SearchViewModel2.tertiaryLight2,
    onTertiary =  SearchViewModel2.onTertiaryLight2,
    tertiaryContainer = SearchViewModel2.tertiaryContainerLight2,
    onTertiaryContainer =  SearchViewModel2.onTertiaryContainerLight2,
    background =  SearchViewModel2.backgroundLight2,
    onBackground =  SearchViewModel2.onBackgroundLight2,
    surface =  SearchViewModel2.surfaceLight2,
    onSurface =  SearchViewModel2.onSurfaceLight2,
    surfaceVariant = SearchViewModel2.surfaceVariantLight2,
    onSurfaceVariant= SearchViewModel2.onSurfaceVariantLight2,
    inverseSurface =  SearchViewModel2.inverseSurfaceLight2,
    inverseOnSurface =  SearchViewModel2.inverseOnSurfaceLight2,
    error =  SearchViewModel2.errorLight2,
    onError = SearchViewModel2.onErrorLight2,
    errorContainer =  SearchViewModel2.errorContainerLight2,
    onErrorContainer =  SearchViewModel2.onErrorContainerLight2,
    outline =  SearchViewModel2.outlineLight2,
    outlineVariant=  SearchViewModel2.outlineVariantLight2,
    scrim =  SearchViewModel2.scrimLight2,
    surfaceBright =  SearchViewModel2.surfaceBrightLight2,
    surfaceContainer = SearchViewModel2.surfaceContainerLight2,
    surfaceContainerHigh = SearchViewModel2.surfaceContainerHighLight2,
    surfaceContainerHighest = SearchViewModel2.surfaceContainerHighestLight2,
    surfaceContainerLow = SearchViewModel2.surfaceContainerLowLight2,
    surfaceContainerLowest = SearchViewModel2.surfaceContainerLowestLight2,
    surfaceDim = SearchViewModel2.surfaceDimLight2,
)

/**
 * Third light set: the same 35 roles, from the Light3 tokens; as with scheme4, lightColorScheme
 * fills any role not passed here.
 */
private val scheme5 = lightColorScheme(
    primary =SearchViewModel2.primaryLight3,
    onPrimary = SearchViewModel2.onPrimaryLight3,
    primaryContainer = SearchViewModel2.primaryContainerLight3,
    onPrimaryContainer = SearchViewModel2.onPrimaryContainerLight3,
    inversePrimary = SearchViewModel2.inversePrimaryLight3,
    secondary =SearchViewModel2.secondaryLight3,
    onSecondary =SearchViewModel2.onSecondaryLight3,
    secondaryContainer =  SearchViewModel2.secondaryContainerLight3,
    onSecondaryContainer = SearchViewModel2.onSecondaryContainerLight3,
    tertiary =  SearchViewModel2.tertiaryLight3,
    onTertiary =  SearchViewModel2.onTertiaryLight3,
    tertiaryContainer = SearchViewModel2.tertiaryContainerLight3,
    onTertiaryContainer =  SearchViewModel2.onTertiaryContainerLight3,
    background =  SearchViewModel2.backgroundLight3,
    onBackground =  SearchViewModel2.onBackgroundLight3,
    surface =  SearchViewModel2.surfaceLight3,
    onSurface =  SearchViewModel2.onSurfaceLight3,
    surfaceVariant = SearchViewModel2.surfaceVariantLight3,
    onSurfaceVariant= SearchViewModel2.onSurfaceVariantLight3,
    inverseSurface =  SearchViewModel2.inverseSurfaceLight3,
    inverseOnSurface =  SearchViewModel2.inverseOnSurfaceLight3,
    error =  SearchViewModel2.errorLight3,
    onError = SearchViewModel2.onErrorLight3,
    errorContainer =  SearchViewModel2.errorContainerLight3,
    onErrorContainer =  SearchViewModel2.onErrorContainerLight3,
    outline =  SearchViewModel2.outlineLight3,
    outlineVariant=  SearchViewModel2.outlineVariantLight3,
    scrim =  SearchViewModel2.scrimLight3,
    surfaceBright =  SearchViewModel2.surfaceBrightLight3,
    surfaceContainer = SearchViewModel2.surfaceContainerLight3,
    surfaceContainerHigh = SearchViewModel2.surfaceContainerHighLight3,
    surfaceContainerHighest = SearchViewModel2.surfaceContainerHighestLight3,
    surfaceContainerLow = SearchViewModel2.surfaceContainerLowLight3,
    surfaceContainerLowest = SearchViewModel2.surfaceContainerLowestLight3,
    surfaceDim = SearchViewModel2.surfaceDimLight3,
)
/**
 * Second dark set: the same 35 roles through darkColorScheme, taken from the Dark2 tokens.
 */
private val scheme6 = darkColorScheme(
    primary =SearchViewModel2.primaryDark2,
    onPrimary = SearchViewModel2.onPrimaryDark2,
    primaryContainer = SearchViewModel2.primaryContainerDark2,
    onPrimaryContainer = SearchViewModel2.onPrimaryContainerDark2,
    inversePrimary = SearchViewModel2.inversePrimaryDark2,
    secondary =SearchViewModel2.secondaryDark2,
    onSecondary =SearchViewModel2.onSecondaryDark2,
    secondaryContainer =  SearchViewModel2.secondaryContainerDark2,
    onSecondaryContainer = SearchViewModel2.onSecondaryContainerDark2,
    tertiary =  SearchViewModel2.tertiaryDark2,
    onTertiary =  SearchViewModel2.onTertiaryDark2,
    tertiaryContainer = SearchViewModel2.tertiaryContainerDark2,
    onTertiaryContainer =  SearchViewModel2.onTertiaryContainerDark2,
    background =  SearchViewModel2.backgroundDark2,
    onBackground =  SearchViewModel2.onBackgroundDark2,
    surface =  SearchViewModel2.surfaceDark2,
    onSurface =  SearchViewModel2.onSurfaceDark2,
    surfaceVariant = SearchViewModel2.surfaceVariantDark2,
    onSurfaceVariant= SearchViewModel2.onSurfaceVariantDark2,
    inverseSurface =  SearchViewModel2.inverseSurfaceDark2,
    inverseOnSurface =  SearchViewModel2.inverseOnSurfaceDark2,
    error =  SearchViewModel2.errorDark2,
    onError = SearchViewModel2.onErrorDark2,
    errorContainer =  SearchViewModel2.errorContainerDark2,
    onErrorContainer =  SearchViewModel2.onErrorContainerDark2,
    outline =  SearchViewModel2.outlineDark2,
    outlineVariant=  SearchViewModel2.outlineVariantDark2,
    scrim =  SearchViewModel2.scrimDark2,
    surfaceBright =  SearchViewModel2.surfaceBrightDark2,
    surfaceContainer = SearchViewModel2.surfaceContainerDark2,
    surfaceContainerHigh = SearchViewModel2.surfaceContainerHighDark2,
    surfaceContainerHighest = SearchViewModel2.surfaceContainerHighestDark2,
    surfaceContainerLow = SearchViewModel2.surfaceContainerLowDark2,
    surfaceContainerLowest = SearchViewModel2.surfaceContainerLowestDark2,
    surfaceDim = SearchViewModel2.surfaceDimDark2,
)
/**
 * Third dark set: the same 35 roles through darkColorScheme, taken from the Dark3 tokens.
 */
private val scheme7 = darkColorScheme(
    primary =SearchViewModel2.primaryDark3,
    onPrimary = SearchViewModel2.onPrimaryDark3,
    primaryContainer = SearchViewModel2.primaryContainerDark3,
    onPrimaryContainer = SearchViewModel2.onPrimaryContainerDark3,
    inversePrimary = SearchViewModel2.inversePrimaryDark3,
    secondary =SearchViewModel2.secondaryDark3,
    onSecondary =SearchViewModel2.onSecondaryDark3,
    secondaryContainer =  SearchViewModel2.secondaryContainerDark3,
    onSecondaryContainer = SearchViewModel2.onSecondaryContainerDark3,
    tertiary =  SearchViewModel2.tertiaryDark3,
    onTertiary =  SearchViewModel2.onTertiaryDark3,
    tertiaryContainer = SearchViewModel2.tertiaryContainerDark3,
    onTertiaryContainer =  SearchViewModel2.onTertiaryContainerDark3,
    background =  SearchViewModel2.backgroundDark3,
    onBackground =  SearchViewModel2.onBackgroundDark3,
    surface =  SearchViewModel2.surfaceDark3,
    onSurface =  SearchViewModel2.onSurfaceDark3,
    surfaceVariant = SearchViewModel2.surfaceVariantDark3,
    onSurfaceVariant= SearchViewModel2.onSurfaceVariantDark3,
    inverseSurface =  SearchViewModel2.inverseSurfaceDark3,
    inverseOnSurface =  SearchViewModel2.inverseOnSurfaceDark3,
    error =  SearchViewModel2.errorDark3,
    onError = SearchViewModel2.onErrorDark3,
    errorContainer =  SearchViewModel2.errorContainerDark3,
    onErrorContainer =  SearchViewModel2.onErrorContainerDark3,
    outline =  SearchViewModel2.outlineDark3,
    outlineVariant=  SearchViewModel2.outlineVariantDark3,
    scrim =  SearchViewModel2.scrimDark3,
    surfaceBright =  SearchViewModel2.surfaceBrightDark3,
    surfaceContainer = SearchViewModel2.surfaceContainerDark3,
    surfaceContainerHigh = SearchViewModel2.surfaceContainerHighDark3,
    surfaceContainerHighest = SearchViewModel2.surfaceContainerHighestDark3,
    surfaceContainerLow = SearchViewModel2.surfaceContainerLowDark3,
    surfaceContainerLowest = SearchViewModel2.surfaceContainerLowestDark3,
    surfaceDim = SearchViewModel2.surfaceDimDark3,
)


/**
 * Provides font-scaled typography through extendedTypography, then renders content in MaterialTheme with
 * textStyle as the colour scheme.
 */
@Composable
fun ThemedContent(
    darkTheme: Boolean = isSystemInDarkTheme(),
    dynamicColor: Boolean = true,
    content: @Composable () -> Unit
) {

    // LocalView gives the Android View that hosts this composition; its context is what the effect
    // below casts to Activity.
    val view = LocalView.current
    // isInEditMode is true when the view is rendered by a layout preview or tool, so in that case
    // the effect is never registered and the cast is not attempted.
    if (!view.isInEditMode) {
        // SideEffect runs its block after each successful composition of ThemedContent, never
        // during composition itself.
        SideEffect { (view.context as Activity).window }
    }
    // The scale is read afresh on every composition of ThemedContent and compared in the when
    // below against the bounds 1.2, 1.5 and 2.0.
    val scale = FontScaleContextWrapper.getFontScale()
    // Typography is picked by the font scale range
    val typography=   ExtendedTypography(when {
        // Upper bounds are inclusive: a scale of 1.0 or exactly 1.2 gets smallTypography, while
        // 1.21 moves on to the next branch.
        scale <= 1.2-> WalkthroughTypography.smallTypography
        // Covers the range above 1.2 up to and including 1.5: 1.3 and 1.5 both yield
        // smallTypographyMedium. The four ranges do not overlap, so reordering the branches would
        // not change any result.
        scale > 1.2 && scale <= 1.5 -> WalkthroughTypography.smallTypographyMedium
        // Covers the range above 1.5 up to and including 2.0: 1.75 and 2.0 both yield
        // smallTypographySmall.
        scale > 1.5 && scale <= 2.0 -> WalkthroughTypography.smallTypographySmall
        // Anything above 2.0, such as 2.5, yields smallTypographyExtraSmall. The four ranges
        // together cover every ordered number, so else is reached only by a value that fails every
        // comparison, such as NaN, which then falls back to smallTypography.
        scale > 2.0 -> WalkthroughTypography.smallTypographyExtraSmall
        else -> WalkthroughTypography.smallTypography
    })
    // Built from the scaled typography, so descendants reading extendedTypography see the same
    // style that MaterialTheme receives as base.
    val colors = extendedTypography provides typography

    // MaterialTheme is composed inside this provider, so its content sees the scaled style both
    // through MaterialTheme.typography and through extendedTypography; a reader placed outside the
    // provider would get the default factory's unscaled value instead.
    CompositionLocalProvider(
        colors,

        ) {
        // shapes is not passed, so MaterialTheme keeps its default argument for it. content runs
        // inside MaterialTheme and inherits the colour scheme and typography set here.
        MaterialTheme(
            colorScheme = textStyle,
            typography = typography.base, content = content

        )
    }
}
/**
 * Installs extendedColors as LocalWalkthroughColors for content and sets nothing else: no
 * MaterialTheme, colour scheme or typography is applied here, so content sees whatever theme
 * encloses the call.
 */
@Composable
fun ThemedSurface(
    darkTheme: Boolean = isSystemInDarkTheme(),

    content: @Composable () -> Unit
) {
    // Inside this provider, LocalWalkthroughColors.current returns extendedColors, the same object
    // the local's default factory returns, so readers get identical colours with or without this
    // wrapper unless one of the two sources is changed.
    CompositionLocalProvider(
        LocalWalkthroughColors provides extendedColors,



        ) {
        // content is invoked directly, so it gets no Surface, background or padding from this
        // function.
        content()
    }
}



/**
 * Read lazily by LocalWalkthroughColors' lambda and eagerly by ThemedSurface. background and
 * navigationBar repeat one literal, and several roles share Color.White. Each is a separate argument,
 * so editing one leaves the others unchanged.
 */
val extendedColors = WalkthroughColors(

    background =  Color(0xFF2B2B2B),
    buttonBackground =  Color(0xFF798DFE),
    buttonText =Color.White,
    statusBar =Color(0xFF202020),
    navigationBar =Color(0xFF2B2B2B),
    textColor =  Color.White,
    borderColor =  Color.White,
    infoIconColor = Color.White,
    infoDialogBackground =Color(0xFF343434),





)
