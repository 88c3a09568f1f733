/*
 * Grid cell at a row and column, with default single-cell spans.
 */
package app.apps

data class Placeable(
    override val row: Int,
    override val col: Int
) : GridCell(
    row = row,
    col = col
)
