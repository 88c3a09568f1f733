/*
 * Suspending wrapper that clears the view model's pending state when run.
 */
package app.home

internal class ClearPendingCoroutine(private val viewModel: HomeViewModel) {

    suspend fun invokeSuspend() {
        viewModel.clearPending()
    }
}
