/*
 * Suspending wrapper the search route runs to clear pending view-model state.
 */
package app.home

internal class ClearPendingSearchCoroutine(private val viewModel: HomeViewModel) {

    suspend fun invokeSuspend() {
        viewModel.clearPending()
    }
}
