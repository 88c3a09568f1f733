/*
 * Lists as one sealed type every request the inbox screen can send, so a handler can match all
 * cases exhaustively. The cases cover filtering and search, thread selection and bulk actions,
 * navigation, paging and content sync, and the lifecycle of native, reward and interstitial ads.
 * Some cases carry callbacks, an Activity or a NavHostController that the handler needs in order
 * to act.
 */
package app.sms.inbox

import androidx.navigation.NavHostController
import android.app.Activity
import app.messages.model.Message
import app.messages.model.MessengerThread
import app.nativead.model.NativeAd
import tracking.EventSource
import tracking.UiBarLocation

sealed interface SmsInboxAction {
    data class FilterInbox(val filter: SmsCategory, val resetPager: Boolean) : SmsInboxAction
    data class UpdateSearchText(val text: String) : SmsInboxAction
    data class SelectThread(val thread: MessengerThread) : SmsInboxAction
    /**
     * MarkAsRead, DeleteThreads and PinThreads carry no thread, so the threads they act on have to
     * come from state held by the handler.
     */
    data object MarkAsRead : SmsInboxAction
    data object DeleteThreads : SmsInboxAction
    data object PinThreads: SmsInboxAction
    data class OpenThread(
        val thread: MessengerThread,
        val navHost: NavHostController,
        val message: Message?
    ) : SmsInboxAction

    data class OpenComposer(
        val navHost: NavHostController
    ) : SmsInboxAction

    data object RefreshSmsInbox : SmsInboxAction

    data object InvalidatePagingSource : SmsInboxAction

    data object SyncContentProvider : SmsInboxAction

    data object Dispose : SmsInboxAction

    data object ToggleSelectModeState : SmsInboxAction

    data class UpdateState(val state: SmsInboxState) : SmsInboxAction

    data class RefreshAds(val source: String) : SmsInboxAction
    /**
     * Both outcomes come as callbacks, so the sender learns whether the reward ad was watched or
     * could not be shown.
     */
    data class ShowRewardAd(
        val onAdWatched: () -> Unit,
        val onFailedToShow: () -> Unit
    ) : SmsInboxAction

    data class UpdateLastRewardAdWatchedTime(val time: Long) : SmsInboxAction
    data object HideAds : SmsInboxAction
    data object DisposeRewardAd : SmsInboxAction

    data class InitializeRewardAd(
        val activity: Activity,
        val source: UiBarLocation
    ) : SmsInboxAction

    data class InitializeInterstitialAd(
        val activity: Activity,
        val source: UiBarLocation
    ) : SmsInboxAction

    /**
     * Unlike ShowRewardAd, this also carries the Activity the ad is shown from.
     */
    data class ShowInterstitialAd(
        val onAdCompleted: () -> Unit,
        val onFailedToShow: () -> Unit,
        val activity: Activity
    ) : SmsInboxAction

    data object DisposeInterstitialAd : SmsInboxAction
    data object MarkRatingsPromptAsSeen : SmsInboxAction

    data class RecordAdImpression(
        val placeholder: AdPlaceholder,
        val index: Int,
        val source: EventSource
    ) : SmsInboxAction

    data class OpenNativeAd(val ad: NativeAd, val index: Int) : SmsInboxAction
    /**
     * refresh defaults to false, so Refresh() can be sent with no arguments.
     */
    data class Refresh(val refresh: Boolean = false) : SmsInboxAction
}
