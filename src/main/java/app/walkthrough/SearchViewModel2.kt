/*
 * Defines every colour role of a light and a dark scheme as a fixed value, built from ten private
 * base colours plus White and Black, so changing one base colour changes every role that uses it.
 * Each role has a Light and a Dark value, and the Dark value mostly swaps the Light one for the
 * other tone of the same pair, such as blue and paleBlue. Names ending in 2 or 3 are aliases of
 * the unsuffixed role, not separate colours.
 */
package app.walkthrough

import androidx.compose.ui.graphics.Color

// Colour-role tokens of the schemes in AppTheme.kt. Placeholders (the palette is not in the code):
// each on* colour contrasts with its role; the 2 and 3 sets repeat the first ones.
object SearchViewModel2 {
    /**
     * ink is the darkest base: the text colour on light backgrounds and surfaces, and the
     * background and surface itself in dark mode.
     */
    private val ink = Color(0xFF1B1B1F)
    /**
     * paper is ink's counterpart: the light background and surface, and the text colour on dark
     * ones.
     */
    private val paper = Color(0xFFFEFBFF)
    /**
     * blue and paleBlue trade places between schemes: primaryLight is blue and primaryDark is
     * paleBlue, while the primary containers go the other way.
     */
    private val blue = Color(0xFF3F51B5)
    private val paleBlue = Color(0xFFDDE1FF)
    /**
     * grey and paleGrey fill the secondary, outline, surface-variant and several surface-container
     * roles, swapped between light and dark.
     */
    private val grey = Color(0xFF5C5D72)
    private val paleGrey = Color(0xFFE2E1EC)
    /**
     * rose and paleRose play the same part for the tertiary roles that blue and paleBlue play for
     * primary.
     */
    private val rose = Color(0xFF7A5369)
    private val paleRose = Color(0xFFFFD8EC)
    /**
     * red and paleRed carry the error roles, laid out like the primary pair.
     */
    private val red = Color(0xFFBA1A1A)
    private val paleRed = Color(0xFFFFDAD6)

    /**
     * The base values form a separate set, not aliases of the roles below:
     * baseSurfaceContainerLowLight is paleGrey, while surfaceContainerLowLight is paper.
     */
    val basePrimaryLight = blue; val baseSecondaryLight = grey; val baseTertiaryLight = rose
    val baseSurfaceLight = paper; val baseSurfaceContainerLowLight = paleGrey
    /**
     * Only primary, secondary and tertiary have a dark base value; the base set has no dark
     * surface.
     */
    val basePrimaryDark = paleBlue; val baseSecondaryDark = paleGrey; val baseTertiaryDark = paleRose

    /**
     * The first name on each line holds the value and the 2 and 3 names point back to it, so
     * editing the first carries to both; object properties are set in the order written, so an
     * alias must stay after the value it names.
     */
    val primaryLight = blue; val primaryLight2 = primaryLight; val primaryLight3 = primaryLight
    val primaryDark = paleBlue; val primaryDark2 = primaryDark; val primaryDark3 = primaryDark
    /**
     * Each on-colour sits at the far end of the scale from its role in the same scheme: White on
     * blue in light, ink on paleBlue in dark.
     */
    val onPrimaryLight = Color.White; val onPrimaryLight2 = onPrimaryLight; val onPrimaryLight3 = onPrimaryLight
    val onPrimaryDark = ink; val onPrimaryDark2 = onPrimaryDark; val onPrimaryDark3 = onPrimaryDark
    /**
     * Containers invert the role: primaryContainerLight takes paleBlue, the tone the dark primary
     * uses, so primary and its container never share a value within one scheme.
     */
    val primaryContainerLight = paleBlue; val primaryContainerLight2 = primaryContainerLight; val primaryContainerLight3 = primaryContainerLight
    val primaryContainerDark = blue; val primaryContainerDark2 = primaryContainerDark; val primaryContainerDark3 = primaryContainerDark
    val onPrimaryContainerLight = ink; val onPrimaryContainerLight2 = onPrimaryContainerLight; val onPrimaryContainerLight3 = onPrimaryContainerLight
    val onPrimaryContainerDark = Color.White; val onPrimaryContainerDark2 = onPrimaryContainerDark; val onPrimaryContainerDark3 = onPrimaryContainerDark
    /**
     * Inverse primary borrows the other scheme's primary: inversePrimaryLight equals primaryDark
     * and inversePrimaryDark equals primaryLight.
     */
    val inversePrimaryLight = paleBlue; val inversePrimaryLight2 = inversePrimaryLight; val inversePrimaryLight3 = inversePrimaryLight
    val inversePrimaryDark = blue; val inversePrimaryDark2 = inversePrimaryDark; val inversePrimaryDark3 = inversePrimaryDark
    /**
     * Secondary roles follow the primary layout with grey for blue: grey under White text in
     * light, paleGrey under ink text in dark, and the containers swapped.
     */
    val secondaryLight = grey; val secondaryLight2 = secondaryLight; val secondaryLight3 = secondaryLight
    val secondaryDark = paleGrey; val secondaryDark2 = secondaryDark; val secondaryDark3 = secondaryDark
    val onSecondaryLight = Color.White; val onSecondaryLight2 = onSecondaryLight; val onSecondaryLight3 = onSecondaryLight
    val onSecondaryDark = ink; val onSecondaryDark2 = onSecondaryDark; val onSecondaryDark3 = onSecondaryDark
    val secondaryContainerLight = paleGrey; val secondaryContainerLight2 = secondaryContainerLight; val secondaryContainerLight3 = secondaryContainerLight
    val secondaryContainerDark = grey; val secondaryContainerDark2 = secondaryContainerDark; val secondaryContainerDark3 = secondaryContainerDark
    val onSecondaryContainerLight = ink; val onSecondaryContainerLight2 = onSecondaryContainerLight; val onSecondaryContainerLight3 = onSecondaryContainerLight
    val onSecondaryContainerDark = Color.White; val onSecondaryContainerDark2 = onSecondaryContainerDark; val onSecondaryContainerDark3 = onSecondaryContainerDark
    /**
     * Tertiary roles repeat the same layout with rose and paleRose.
     */
    val tertiaryLight = rose; val tertiaryLight2 = tertiaryLight; val tertiaryLight3 = tertiaryLight
    val tertiaryDark = paleRose; val tertiaryDark2 = tertiaryDark; val tertiaryDark3 = tertiaryDark
    val onTertiaryLight = Color.White; val onTertiaryLight2 = onTertiaryLight; val onTertiaryLight3 = onTertiaryLight
    val onTertiaryDark = ink; val onTertiaryDark2 = onTertiaryDark; val onTertiaryDark3 = onTertiaryDark
    val tertiaryContainerLight = paleRose; val tertiaryContainerLight2 = tertiaryContainerLight; val tertiaryContainerLight3 = tertiaryContainerLight
    val tertiaryContainerDark = rose; val tertiaryContainerDark2 = tertiaryContainerDark; val tertiaryContainerDark3 = tertiaryContainerDark
    val onTertiaryContainerLight = ink; val onTertiaryContainerLight2 = onTertiaryContainerLight; val onTertiaryContainerLight3 = onTertiaryContainerLight
    val onTertiaryContainerDark = Color.White; val onTertiaryContainerDark2 = onTertiaryContainerDark; val onTertiaryContainerDark3 = onTertiaryContainerDark
    /**
     * Background and surface share a value in each scheme, paper in light and ink in dark, each
     * with the opposite base as its on-colour.
     */
    val backgroundLight = paper; val backgroundLight2 = backgroundLight; val backgroundLight3 = backgroundLight
    val backgroundDark = ink; val backgroundDark2 = backgroundDark; val backgroundDark3 = backgroundDark
    val onBackgroundLight = ink; val onBackgroundLight2 = onBackgroundLight; val onBackgroundLight3 = onBackgroundLight
    val onBackgroundDark = paper; val onBackgroundDark2 = onBackgroundDark; val onBackgroundDark3 = onBackgroundDark
    val surfaceLight = paper; val surfaceLight2 = surfaceLight; val surfaceLight3 = surfaceLight
    val surfaceDark = ink; val surfaceDark2 = surfaceDark; val surfaceDark3 = surfaceDark
    val onSurfaceLight = ink; val onSurfaceLight2 = onSurfaceLight; val onSurfaceLight3 = onSurfaceLight
    val onSurfaceDark = paper; val onSurfaceDark2 = onSurfaceDark; val onSurfaceDark3 = onSurfaceDark
    /**
     * Surface variants use the grey pair instead: paleGrey under grey text in light, grey under
     * paleGrey text in dark.
     */
    val surfaceVariantLight = paleGrey; val surfaceVariantLight2 = surfaceVariantLight; val surfaceVariantLight3 = surfaceVariantLight
    val surfaceVariantDark = grey; val surfaceVariantDark2 = surfaceVariantDark; val surfaceVariantDark3 = surfaceVariantDark
    val onSurfaceVariantLight = grey; val onSurfaceVariantLight2 = onSurfaceVariantLight; val onSurfaceVariantLight3 = onSurfaceVariantLight
    val onSurfaceVariantDark = paleGrey; val onSurfaceVariantDark2 = onSurfaceVariantDark; val onSurfaceVariantDark3 = onSurfaceVariantDark
    /**
     * Inverse surface and its on-colour take the other scheme's surface and onSurface:
     * inverseSurfaceLight is ink, as surfaceDark is.
     */
    val inverseSurfaceLight = ink; val inverseSurfaceLight2 = inverseSurfaceLight; val inverseSurfaceLight3 = inverseSurfaceLight
    val inverseSurfaceDark = paper; val inverseSurfaceDark2 = inverseSurfaceDark; val inverseSurfaceDark3 = inverseSurfaceDark
    val inverseOnSurfaceLight = paper; val inverseOnSurfaceLight2 = inverseOnSurfaceLight; val inverseOnSurfaceLight3 = inverseOnSurfaceLight
    val inverseOnSurfaceDark = ink; val inverseOnSurfaceDark2 = inverseOnSurfaceDark; val inverseOnSurfaceDark3 = inverseOnSurfaceDark
    /**
     * Error roles keep the primary layout with red and paleRed, so errorLight carries White text
     * and errorDark ink text.
     */
    val errorLight = red; val errorLight2 = errorLight; val errorLight3 = errorLight
    val errorDark = paleRed; val errorDark2 = errorDark; val errorDark3 = errorDark
    val onErrorLight = Color.White; val onErrorLight2 = onErrorLight; val onErrorLight3 = onErrorLight
    val onErrorDark = ink; val onErrorDark2 = onErrorDark; val onErrorDark3 = onErrorDark
    val errorContainerLight = paleRed; val errorContainerLight2 = errorContainerLight; val errorContainerLight3 = errorContainerLight
    val errorContainerDark = red; val errorContainerDark2 = errorContainerDark; val errorContainerDark3 = errorContainerDark
    val onErrorContainerLight = ink; val onErrorContainerLight2 = onErrorContainerLight; val onErrorContainerLight3 = onErrorContainerLight
    val onErrorContainerDark = Color.White; val onErrorContainerDark2 = onErrorContainerDark; val onErrorContainerDark3 = onErrorContainerDark
    /**
     * outline is grey in light and paleGrey in dark, and outlineVariant takes the other tone of
     * the pair in each scheme.
     */
    val outlineLight = grey; val outlineLight2 = outlineLight; val outlineLight3 = outlineLight
    val outlineDark = paleGrey; val outlineDark2 = outlineDark; val outlineDark3 = outlineDark
    val outlineVariantLight = paleGrey; val outlineVariantLight2 = outlineVariantLight; val outlineVariantLight3 = outlineVariantLight
    val outlineVariantDark = grey; val outlineVariantDark2 = outlineVariantDark; val outlineVariantDark3 = outlineVariantDark
    /**
     * Scrim is Black in both schemes, the only role here whose value does not change with the
     * theme.
     */
    val scrimLight = Color.Black; val scrimLight2 = scrimLight; val scrimLight3 = scrimLight
    val scrimDark = Color.Black; val scrimDark2 = scrimDark; val scrimDark3 = scrimDark
    /**
     * surfaceBrightLight matches surfaceLight (paper), while in dark the bright surface is grey,
     * one step lighter than the ink surface.
     */
    val surfaceBrightLight = paper; val surfaceBrightLight2 = surfaceBrightLight; val surfaceBrightLight3 = surfaceBrightLight
    val surfaceBrightDark = grey; val surfaceBrightDark2 = surfaceBrightDark; val surfaceBrightDark3 = surfaceBrightDark
    /**
     * From lowest to highest the containers run White, paper, paleGrey, paleGrey, paleGrey in
     * light and Black, ink, ink, grey, grey in dark, so the default container matches high in
     * light but low in dark.
     */
    val surfaceContainerLight = paleGrey; val surfaceContainerLight2 = surfaceContainerLight; val surfaceContainerLight3 = surfaceContainerLight
    val surfaceContainerDark = ink; val surfaceContainerDark2 = surfaceContainerDark; val surfaceContainerDark3 = surfaceContainerDark
    val surfaceContainerHighLight = paleGrey; val surfaceContainerHighLight2 = surfaceContainerHighLight; val surfaceContainerHighLight3 = surfaceContainerHighLight
    val surfaceContainerHighDark = grey; val surfaceContainerHighDark2 = surfaceContainerHighDark; val surfaceContainerHighDark3 = surfaceContainerHighDark
    val surfaceContainerHighestLight = paleGrey; val surfaceContainerHighestLight2 = surfaceContainerHighestLight; val surfaceContainerHighestLight3 = surfaceContainerHighestLight
    val surfaceContainerHighestDark = grey; val surfaceContainerHighestDark2 = surfaceContainerHighestDark; val surfaceContainerHighestDark3 = surfaceContainerHighestDark
    val surfaceContainerLowLight = paper; val surfaceContainerLowLight2 = surfaceContainerLowLight; val surfaceContainerLowLight3 = surfaceContainerLowLight
    val surfaceContainerLowDark = ink; val surfaceContainerLowDark2 = surfaceContainerLowDark; val surfaceContainerLowDark3 = surfaceContainerLowDark
    /**
     * The lowest containers use pure White and Black rather than paper and ink, one step past the
     * surface in each scheme.
     */
    val surfaceContainerLowestLight = Color.White; val surfaceContainerLowestLight2 = surfaceContainerLowestLight; val surfaceContainerLowestLight3 = surfaceContainerLowestLight
    val surfaceContainerLowestDark = Color.Black; val surfaceContainerLowestDark2 = surfaceContainerLowestDark; val surfaceContainerLowestDark3 = surfaceContainerLowestDark
    /**
     * surfaceDimDark equals surfaceDark (ink), while in light the dim surface is paleGrey, one
     * step darker than the paper surface.
     */
    val surfaceDimLight = paleGrey; val surfaceDimLight2 = surfaceDimLight; val surfaceDimLight3 = surfaceDimLight
    val surfaceDimDark = ink; val surfaceDimDark2 = surfaceDimDark; val surfaceDimDark3 = surfaceDimDark
}
