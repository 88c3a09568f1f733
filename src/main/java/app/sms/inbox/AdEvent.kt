/*
 * Three events carry the root NavHostController, and ShowAd also carries the Activity; AdShown and
 * ResetState carry no data, so each is a single object.
 */
package app.sms.inbox

import android.app.Activity
import androidx.navigation.NavHostController

/** Events of the interstitial screen, handled by InterstitialViewModel. */
sealed interface AdEvent {
    data class ShowAd(val rootNavHostController: NavHostController, val activity: Activity) : AdEvent
    data class Timeout(val rootNavHostController: NavHostController) : AdEvent
    data object AdShown : AdEvent
    data class HomeButtonPressed(val rootNavHostController: NavHostController) : AdEvent
    data object ResetState : AdEvent
}
