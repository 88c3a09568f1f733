/*
 * Shows a bottom sheet that offers an ad-free inbox in exchange for watching a rewarded ad.
 * RewardedAdPrompt turns the inbox state into callbacks that update that state, log and track
 * dismissals, and request the ad. It renders RewardedPromptSheet only while showRewardedAdPrompt
 * is true, and it initializes or disposes the ad when that flag changes. RewardedPromptSheet
 * chooses its image, sizing, title, text and background from an A/B test value and hosts
 * RewardAdSheetContent in a ModalBottomSheet. It shares the rewardPopup and adLoading flags with
 * RewardedAdPromptEffect and showRewardedAdToast.
 */
package app.sms.ui

import analytics.AbTest
import android.app.Activity
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.main.GlobalAdState
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import logging.Logger2
import prompt.PromptBackground
import theme.WalkthroughTheme
import tracking.AdFormat
import tracking.AnalyticsEvents
import tracking.Tracking2
import tracking.UiBarLocation

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RewardedPromptSheet(
    onShowAd: (toast: () -> Unit) -> Unit,
    onDismiss: (String) -> Unit,
    sourceFrom: UiBarLocation
) {
    val context = LocalContext.current
    // This flag is handed to RewardAdSheetContent. While it is true, it keeps the
    // RewardedAdPromptEffect launch in composition.
    val rewardPopup = remember { mutableStateOf(false) }
    val adLoading = remember { mutableStateOf(false) }
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val scope2 = rememberCoroutineScope()
    // An unrecognized test value takes every else branch: the original image, a width of 0.7, a
    // scale of 0.7, the default title and text, and the Redesign background. That differs from
    // "original_design" in scale (0.8) and background (Original).
    val design = AbTest.getTestValue(context, "inbox_rewarded_ad_prompt_design_test")
    // Remembered state that is never read
    val currentPage = remember { androidx.compose.runtime.mutableIntStateOf(3) }
    val imageResource = when (design) {
        "option_1_design" -> app.inbox.R.drawable.banner_rewarded_free_prompt_option_1_design
        "option_2_design" -> app.inbox.R.drawable.banner_rewarded_free_prompt_option_2_design
        else -> app.inbox.R.drawable.banner_rewarded_free_prompt_original_design
    }
    val imageWidthFraction = when (design) {
        "option_1_design", "option_2_design" -> 1.0f
        "original_design" -> 0.7f
        else -> 0.7f
    }
    val imageScale = when (design) {
        "option_1_design" -> 1.15f
        "option_2_design" -> 3.0f
        "original_design" -> 0.8f
        else -> 0.7f
    }
    val sheetTitle = when (design) {
        "option_1_design" -> "Remove Inbox Ads"
        "option_2_design" -> "Tired of Ads in Your Inbox?"
        "original_design" -> "Remove Inbox Ads"
        else -> "Remove Inbox Ads"
    }
    val contentDescription = when (design) {
        "option_1_design" -> "Watch one ad now and enjoy an ad-free inbox for the next 12 hours!"
        "option_2_design" -> "Watch one ad for 12 hours inbox ad-free!"
        "original_design" -> "Watch one ad right now and enjoy your inbox without interruptions for the next 12 hours"
        else -> "Watch one ad right now and enjoy your inbox without interruptions for the next 12 hours"
    }
    // Only "option_2_design" turns showNoAds off.
    val showNoAds = when (design) {
        "option_1_design" -> true
        "option_2_design" -> false
        "original_design" -> true
        else -> true
    }
    val background = when (design) {
        "option_1_design" -> PromptBackground.Redesign
        "option_2_design" -> PromptBackground.Redesign
        "original_design" -> PromptBackground.Original
        else -> PromptBackground.Redesign
    }

    // Swiping or tapping outside the sheet reports "sheet_dismiss" as the source string that
    // onDismiss logs and tracks.
    ModalBottomSheet(
        onDismissRequest = { onDismiss("sheet_dismiss") },
        shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp),
        sheetState = sheetState,
        containerColor = WalkthroughTheme.containerColor,
    ) {
        RewardAdSheetContent(
            onDismiss,
            sheetState,
            imageResource,
            imageWidthFraction,
            imageScale,
            background,
            contentDescription,
            rewardPopup,
            sourceFrom,
            showNoAds,
            sheetTitle,
            scope2
        )
    }
    // The Unit key means the effect runs once each time this branch enters composition. When
    // rewardPopup turns false and then true again, a new run is launched.
    if (rewardPopup.value) {
        LaunchedEffect(Unit) {
            RewardedAdPromptEffect(
                onShowAd,
                rewardPopup,
                adLoading,
            )
        }
    }
    // Keyed on the flag's value, this runs on first composition and again after every change to
    // adLoading.
    LaunchedEffect(adLoading.value) {
        showRewardedAdToast(context, onDismiss, adLoading)
    }
}

@Composable
fun RewardedAdPrompt(
    state: SmsInboxState,
    onAction: (SmsInboxAction) -> Unit,
    sourceFrom: UiBarLocation
) {
    val context = LocalContext.current
    // This cast throws if the composition's context is not an Activity.
    val activity = context as Activity
    val adFormat = AdFormat.REWARDED
    // Writes the flag both into the screen state and into GlobalAdState, so readers of either see
    // the same value.
    val setShowRewardedAdButton: (Boolean) -> Unit = {
        onAction(
            SmsInboxAction.UpdateState(
                state.copy(
                    showRewardedAdButton = it
                )
            )
        )
        GlobalAdState.showRewardedAdButton.value = it
    }
    // Copies the state captured in this composition, so any field changed since then is written
    // back with its captured value.
    val setShowRewardedAdPrompt: (Boolean) -> Unit = {
        onAction(
            SmsInboxAction.UpdateState(
                state.copy(
                    showRewardedAdPrompt = it
                )
            )
        )
    }
    // The argument is the dismissal source, for example "sheet_dismiss" from the sheet. It is
    // logged and sent as a tracking event after the prompt is hidden.
    val dismissPrompt: (String) -> Unit = {
        setShowRewardedAdPrompt(false)
        Logger2.instance.logEvent("inbox_ads_free_reward_prompt_dismiss source $it")
        Tracking2.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.inboxAdsFreeRewardedPromptDismissedFactory(
                it
            ), false
        )
    }
    // Order: hide the button and close the prompt in one state update, then store the watch time
    // and hide ads.
    val onRewarded: () -> Unit = {
        onAction(
            SmsInboxAction.UpdateState(
                state.copy(
                    showRewardedAdButton = false,
                    showRewardedAdPrompt = false
                )
            )
        )
        GlobalAdState.showRewardedAdButton.value = false
        onAction(
            SmsInboxAction.UpdateLastRewardAdWatchedTime(
                System.currentTimeMillis()
            )
        )
        onAction(SmsInboxAction.HideAds)
        Logger2.instance.logEvent("inbox_ads_free_reward_prompt_dismiss source auto_after_watched")
        Tracking2.trackEvent(
            AnalyticsEvents.AppLovinAdEvents.inboxAdsFreeRewardedPromptDismissedFactory(
                "auto_after_watched"
            ), false
        )
    }
    // The argument is the toast callback supplied by the sheet. It is forwarded together with
    // onRewarded, so a completed reward runs the state updates above.
    val showAd: (() -> Unit) -> Unit = {
        val action = if (adFormat == AdFormat.REWARDED) {
            SmsInboxAction.ShowRewardAd(onRewarded, it)
        } else {
            SmsInboxAction.ShowInterstitialAd(onRewarded, it, activity)
        }
        onAction(action)
    }
    val showPrompt = state.showRewardedAdPrompt
    if (showPrompt) {
        RewardedPromptSheet(showAd, dismissPrompt, sourceFrom)
    }
    // On first composition with the flag false, this still sends the dispose action. Example: a
    // change from false to true sends InitializeRewardAd with the activity and source, and a
    // change from true to false sends DisposeRewardAd.
    LaunchedEffect(showPrompt) {
        if (state.showRewardedAdPrompt) {
            onAction(
                if (adFormat == AdFormat.REWARDED) {
                    SmsInboxAction.InitializeRewardAd(activity, sourceFrom)
                } else {
                    SmsInboxAction.InitializeInterstitialAd(activity, sourceFrom)
                }
            )
        } else {
            onAction(
                if (adFormat == AdFormat.REWARDED) {
                    SmsInboxAction.DisposeRewardAd
                } else {
                    SmsInboxAction.DisposeInterstitialAd
                }
            )
        }
    }
}
