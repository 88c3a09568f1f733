/*
 * Suspending step that has the home screen update its device profile.
 */
package app.home

internal class ResetTierCoroutine(private val viewModel: HomeScreen) {

    suspend fun invokeSuspend() {
        viewModel.updateDeviceProfile()

    }


}
