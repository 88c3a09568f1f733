/*
 * Suspending wrapper whose single step clears the view model's pending state.
 */
package app.home

internal class ClearPendingOnceCoroutine(private val viewModel: HomeViewModel) {

    suspend fun invokeSuspend() {
        viewModel.clearPending()
    }
}
