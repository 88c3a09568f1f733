package app.walkthrough

import q0.h5_2

/**
 * Holds one h5_2 as base; ThemedContent passes base on as its typography argument.
 */
data class ExtendedTypography(
    val base: h5_2,
)
