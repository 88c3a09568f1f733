/*
 * Resolves a Firebase pseudo ID and publishes it as the user id. It prefers the stored value,
 * otherwise awaits the Analytics app instance ID, and falls back to an empty string. The result is
 * stored only if absent, and after two seconds a tracking event is recorded.
 */
package com.pelnevan.sms

import app.main.PreferenceKeys
import tracking.Tracking2
import tracking.AnalyticsEvents
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.tasks.await

internal suspend fun setupPseudoIdSuspendLambda() {
    var firebasePseudoId: String? =
        PreferenceKeys.dataStore?.observeKey(PreferenceKeys.firebasePseudoIdKey)?.first()
    firebasePseudoId =
        firebasePseudoId ?: AppConfiguration.firebaseAnalytics?.appInstanceId
            ?.await()
            ?.toString() ?: ""

    PreferenceKeys.dataStore?.setStringIfNotPresent(
        PreferenceKeys.firebasePseudoIdKey,
        firebasePseudoId
    )
    AppConfiguration.User.userIdState.value = firebasePseudoId
    delay(2000L)
    Tracking2.trackEventSilently(AnalyticsEvents.firebasePseudoIdSet)
}
