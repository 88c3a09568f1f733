/*
 * Adds the given hotseat app through the view model's repository, logging the current thread's
 * name first.
 */
package app.hotseat

import app.apps.HotseatApp
import logging.Logger

class AddAppToHotseatCoroutine(
    private val viewModel: HotseatViewModel,
    private val app: HotseatApp
) {
    suspend fun addAppToHotseat() {
        Logger.i("addAppToHotseat ${Thread.currentThread().name}")
        viewModel.repository.addHotseatApp(app)
    }
}
