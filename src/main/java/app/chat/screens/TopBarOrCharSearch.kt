/*
 * Reads one untyped target differently in each method: TopBar casts it to a back-press dispatcher
 * and findAnyOf casts it to a char array, so a given instance works for only one of them.
 */
package app.chat.screens

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import app.ui.theme.TopBarColor

/**
 * Top app bar content, and a lookup of the next delimiter char, both built on [target].
 */
internal class TopBarOrCharSearch(private val target: Any?) {
    @OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
    @Composable
    fun TopBar() {
        // A null target gives a bar whose back button does nothing. A non-null target of another
        // type throws here.
        val callbacks = target as OnBackPressedDispatcher?
        TopAppBar(
            title = ConversationComposables.placeholderComposable,
            navigationIcon = { IconButton(
                onClick = { callbacks?.onBackPressed() },
                content = ConversationComposables.backIconComposable)},
            colors = TopAppBarDefaults.topAppBarColors(containerColor = TopBarColor)
        )
    }

    /**
     * Returns the first index at or after startIndex that holds any target char, paired with a
     * match length of 1, or null when there is none. For "a,b" with [','] from 0, the result is 1
     * to 1.
     */
    fun findAnyOf(sequence: CharSequence, startIndex: Int): Pair<Int, Int>? = sequence.indexOfAny(target as CharArray, startIndex, ignoreCase = false).takeIf{
            it >= 0}?.let{it to 1}
}
