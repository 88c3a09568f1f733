/*
 * Passes a hotseat app list to the view model's repository in one suspend call.
 */
package app.hotseat

import app.apps.HotseatApp

class HotseatListUpdateJob(private val viewModel: HotseatViewModel, private val apps: ArrayList<HotseatApp>) {
    suspend fun run() = viewModel.repository.updateHotseatApps(apps)
}
