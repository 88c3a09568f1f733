/*
 * Immutable horizontal and vertical screen integers, compared and copied by value.
 */
package app.kit

data class AppKitScreenPosition(
    val horizontalScreen: Int,
    val verticalScreen: Int
)
