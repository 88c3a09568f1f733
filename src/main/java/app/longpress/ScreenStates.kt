/*
 * Two app-wide Compose states that each hold an optional AppContext and start as null.
 */
package app.longpress

import androidx.compose.runtime.mutableStateOf

internal object ScreenStates {
    val primaryState = mutableStateOf<AppContext?>(null)

    val secondaryState = mutableStateOf<AppContext?>(null)
}
