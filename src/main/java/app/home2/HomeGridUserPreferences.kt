package app.home2

/**
 * User preferences for home screen grid.
 */
data class HomeGridUserPreferences(
        val numRows: Int = 6,
        val numCols: Int,
        val appIconSize: Int,
        val autoResize: Boolean = true
) {
}
