/*
 * Suspends while the describe-the-issue prompt is shown, until the snackbar is dismissed or times
 * out.
 */
package app.faq

import androidx.compose.material3.SnackbarHostState

internal suspend fun sendDescribeSnackbar(
    snackbarHostState: SnackbarHostState
) {
    snackbarHostState.showSnackbar("Please describe the issue you are seeing")
}
