/*
 * Groups Compose state for the home screen; most slots start null and are untyped, so readers must
 * cast, as getIndex does.
 */
package app.home

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

class HomeScreenState {
    init {
        // Allocated but never stored.
        mutableIntStateOf(1)
    }

    val categoryState = mutableStateOf<Any?>(null)
    val pagesState = mutableStateOf<Any?>(null)
    val indexState = mutableStateOf<Any?>(null)
    val scrollState = mutableIntStateOf(2)
    val enabledState = mutableStateOf<Any?>(false)

    fun getIndex(): Int? {
        // Returns null until indexState is set; a non-Int value there throws ClassCastException.
        return indexState.value as Int?
    }
}
