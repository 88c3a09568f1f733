/*
 * Enumerates two home grid layouts, each holding preferences with its icon size and column count;
 * rows use the default of six.
 */
package app.home2

/**
 * Layout options for home grid.
 */
enum class GridSize(val layout: HomeGridUserPreferences) {
  GRID_4X6(
          HomeGridUserPreferences(appIconSize = 56, numCols = 4)
  ),
  GRID_5X6(
          HomeGridUserPreferences(appIconSize = 48, numCols = 5)
  )
}
