/*
 * Data holder pairing a grid cell size in Dp with row and column counts.
 */
package app.home2

import androidx.compose.ui.unit.Dp

data class GridInfo(val cellSize: Dp, val rows: Int, val columns: Int) {

}
