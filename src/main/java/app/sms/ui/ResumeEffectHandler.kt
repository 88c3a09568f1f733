/*
 * Start half of a lifecycle start/stop effect for the inbox. It acts only when the app is active
 * and navigator.g() gives an object whose g equals the Inbox tab route. In that case it requests
 * an ad refresh, writes a random value into refreshCounter and works out the return source from
 * three global flags. It then logs and tracks that source and resets the flags. It always returns
 * a StopEventHandler, which sends Stopped on stop.
 */
package app.sms.ui

import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.conversation.viewmodels.ConversationViewModel
import app.main.ActivationState
import app.main.AppActivation
import app.media.isFullScreenGifOpened
import app.menu.UserInboxMenu
import app.navigation.AppNavHost
import app.sms.inbox.SmsInboxAction
import app.widget.remote.Tracker
import tracking.TrackingEvents
import kotlin.random.Random

class ResumeEffectHandler(
    val navigator: W2.F_2,
    val onEvent: (SmsInboxAction) -> Unit,
    val refreshCounter: MutableIntState
) : Function1<LifecycleStartStopEffectScope, LifecycleStopOrDisposeEffectResult> {
    override fun invoke(
        lifecycleStartEffect: LifecycleStartStopEffectScope
    ): LifecycleStopOrDisposeEffectResult {
        val onEvent = this.onEvent
        if (AppActivation.state == ActivationState.ACTIVE) {
            val destination = navigator.g()
            if (destination?.g == AppNavHost.Tab.Inbox.route) {
                val logger = wd.a_2.a
                logger.b("Refreshing ads :: lifecycle event occurred :: onResume")
                onEvent.invoke(SmsInboxAction.RefreshAds("lifecycle"))
                // A fresh random value changes the state, so readers of refreshCounter see an
                // update. If two draws in a row happen to be equal, no change is seen.
                refreshCounter.intValue = Random.nextInt()
                val source: String
                // The flags are checked in priority order, so chat wins over the GIF and menu
                // flags when several are set. Only the chat case also sends ReturnedFromChat.
                if (ConversationViewModel.isChatOpened) {
                    onEvent.invoke(SmsInboxAction.ReturnedFromChat)
                    source = "back_from_chat"
                } else if (isFullScreenGifOpened) {
                    source = "back_from_full_screen_gif"
                } else if (UserInboxMenu.isOpened) {
                    source = "back_from_user_inbox_menu"
                } else {
                    source = "screen_open"
                }
                logger.h("inbox screen was shown from $source")
                Tracker.track(TrackingEvents.inboxSwipeRightShown(source, HashMap()), false)
                Tracker.track(TrackingEvents.inboxShown(source, HashMap()), false)
                // The flags are cleared after tracking, so a later start with no new flag set
                // reports screen_open.
                ConversationViewModel.isChatOpened = false
                isFullScreenGifOpened = false
                UserInboxMenu.isOpened = false
            }
        }
        // This is returned even when no refresh ran, so Stopped is sent on every stop or dispose.
        return StopEventHandler(lifecycleStartEffect, onEvent)
    }
}
