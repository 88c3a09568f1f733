/*
 * Supplies a tile composable that emits nothing, through an empty invokable class.
 */
package app.ui.buttons

import androidx.compose.runtime.Composable

object TileComposables {

    class EmptyContentLambda() {
        @Composable
        operator fun invoke() {
        }

    }

    val tilesContent: @Composable () -> Unit = { EmptyContentLambda()() }
}
