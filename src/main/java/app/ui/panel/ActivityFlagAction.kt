/*
 * Callback that sends the given activity to the home screen, passing false.
 */
package app.ui.panel

import app.home.HomeScreen
import com.pelnevan.sms.MainActivity

internal class ActivityFlagAction(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        HomeScreen.navigateHome(activity, false)
    }
}
