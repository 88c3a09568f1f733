package app.main

import kotlinx.coroutines.flow.MutableStateFlow

/** App-wide copy of the inbox's rewarded-ad button flag, kept in step by RewardedAdPrompt. */
object GlobalAdState {
    val showRewardedAdButton = MutableStateFlow(true)
}
