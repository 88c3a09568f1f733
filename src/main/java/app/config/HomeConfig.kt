package app.config

/**
 * Home screen options; with a dynamic grid the cell grid is recalculated from the window size.
 */
data class HomeConfig(val isDynamicGrid: Boolean = true)
