package app.walkthrough

import androidx.compose.material3.Typography

/**
 * Holds one Typography as base; ThemedContent passes base on as its typography argument.
 */
data class ExtendedTypography(
    val base: Typography,
)
