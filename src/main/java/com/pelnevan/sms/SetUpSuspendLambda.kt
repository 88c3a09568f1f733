/*
 * Runs startup setup in a fixed order. It stores a UUID and the current UTC date only when they
 * are absent and loads test values on the IO dispatcher. Then it publishes the stored UUID, starts
 * Bugsnag and Firebase Analytics with the user id, and fills the user state holders. Later steps
 * read values the earlier ones write, so the order matters. The pseudo ID and server user class
 * work runs in separate coroutines that are not awaited.
 */
package com.pelnevan.sms

import android.content.Context
import app.main.PreferenceKeys
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import com.bugsnag.android.Bugsnag
import com.bugsnag.android.Configuration
import com.bugsnag.android.performance.BugsnagPerformance
import com.bugsnag.android.performance.PerformanceConfiguration
import logging.Logger2

suspend fun SetUpSuspendLambda(context: Context) {
    // A dashless UUID is 32 hex characters; it is kept only if no value is stored yet, so the
    // first stored value stays across restarts.
    val consumerUUID = UUID.randomUUID().toString().replace("-", "")
    PreferenceKeys.dataStore?.setStringIfNotPresent(PreferenceKeys.appConfigUuidKey, consumerUUID)

    val utcCalendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
    val year = utcCalendar.get(Calendar.YEAR)
    val month = utcCalendar.get(Calendar.MONTH) + 1
    val day = utcCalendar.get(Calendar.DAY_OF_MONTH)
    // Calendar months start at 0, hence the +1; month 3, day 5 gives the year followed by 0305.
    val formattedDate = String.format(Locale.US, "%d%02d%02d", year, month, day)


    PreferenceKeys.dataStore?.setStringIfNotPresent(
        PreferenceKeys.appConfigClientUserClassKey,
        formattedDate
    )
    val testArray = JSONObject()
    val testNames = listOf(
        "inbox_interstitial_fcap_test",
        "widget_test",
        "toast_length_test"
    )

    withContext(Dispatchers.IO) {
        AppConfiguration.User.Tests.getTestValues(
            testNames,
            context,
            testArray
        )
    }
    // The object is assigned only after getTestValues has filled it.
    AppConfiguration.User.Tests.testValues = testArray
    delay(1000L)

    Logger2.instance.log("Going to get uuid")
    // If the lookup returns null, toString yields the text "null" rather than null.
    AppConfiguration.User.clientUserClassState.value = getUuidSuspendLambda().toString()

    AppConfiguration.messengerApplication?.applicationContext?.let { appCtx ->
        Logger2.instance.log("Initializing Bugsnag ${AppConfiguration.User.getUserId()}")
        // The user is set on the configuration before start so reports carry the user id; this
        // block is skipped when the application or its context is null.
        val bugsnagConfig = Configuration.load(appCtx)
        bugsnagConfig.setUser(AppConfiguration.User.getUserId(), null, null)
        BugsnagPerformance.start(PerformanceConfiguration.load(appCtx))
        Bugsnag.start(appCtx, bugsnagConfig)
    }

    // The null check keeps Analytics from being initialized again on a repeated call.
    if (AppConfiguration.firebaseAnalytics == null) {
        AppConfiguration.messengerApplication?.let {
            Logger2.instance.log("Initializing Firebase Analytics")
            AppConfiguration.firebaseAnalytics = FirebaseAnalytics.getInstance(it)
            Logger2.instance.log("Setting firebase user id ${AppConfiguration.User.getUserId()}")
            AppConfiguration.firebaseAnalytics?.setUserId(AppConfiguration.User.getUserId())

            CoroutineScope(Dispatchers.IO).launch {
                setupPseudoIdSuspendLambda()
            }
        }
    }
    AppConfiguration.User.userClassState.value = AppConfiguration.User.getUserClassFromServer()
    delay(500L)
    // The server user class is read a second time, 500 ms after the first read, and this second
    // value decides the branch below.
    val deviceId = AppConfiguration.User.getUserClassFromServer()

    // A blank value or the literal text "null" counts as missing and triggers a server setup
    // request instead.
    if (deviceId.isNotBlank() && deviceId != "null") {
        AppConfiguration.User.deviceIdState.value = deviceId
    } else {
        // The uuid is read before the request is launched
        val uuid = AppConfiguration.User.clientUserClassState.value
        // The request is not awaited, so placementIdState is set before it finishes.
        CoroutineScope(Dispatchers.IO).launch {
            ServerUserClassSetup(uuid).run()
        }
    }

    AppConfiguration.User.placementIdState.value = AppConfiguration.User.getUserId()
}
