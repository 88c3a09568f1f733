/*
 * Suspends while the thank-you snackbar is shown, until it is dismissed.
 */
package app.faq

import androidx.compose.material3.SnackbarHostState

internal suspend fun sendThankYouSnackbar(
    snackbarHostState: SnackbarHostState
) {
    snackbarHostState.showSnackbar("Thank you. Bug report sent")
}
