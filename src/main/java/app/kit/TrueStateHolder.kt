/*
 * Holds one shared Compose state object that starts as true.
 */
package app.kit

import androidx.compose.runtime.mutableStateOf

object TrueStateHolder {
    val trueState = mutableStateOf(true)

    init {
        mutableStateOf(true)
    }
}
