package app.style

/**
 * Search bar look: PILL puts the voice button beside the bar, DEFAULT inside it.
 */
enum class PillStyle {
    PILL,
    DEFAULT
}
