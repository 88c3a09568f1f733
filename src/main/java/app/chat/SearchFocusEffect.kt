/*
 * Suspending helper that focuses the field bound to the requester. The requester must already be
 * attached, as it is inside a LaunchedEffect.
 */
package app.chat

import androidx.compose.ui.focus.FocusRequester

suspend fun SearchFocusEffect(requester: FocusRequester) {
    val focusRequester: FocusRequester = requester
    focusRequester.requestFocus()
}
