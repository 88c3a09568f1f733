/*
 * Suspends while the view model's repository deletes the single home-screen item given at
 * construction.
 */
package app.hotseat

import app.apps.HomescreenApp

class DeleteAppFromHomeScreenCoroutine(
    private val viewModel: HotseatViewModel,
    private val item: HomescreenApp
) {
    suspend fun deleteAppFromHomeScreen() {
        viewModel.repository.deleteHomeScreenApp(item)
    }
}
