/*
 * Lists the outline shapes a badge background can take.
 */
package app.ui.badge

enum class ShapeName {
    ROUNDED_CORNER, HEXAGON
}
