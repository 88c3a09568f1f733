/*
 * Reports retention and SMS-permission milestones to Firebase Analytics and, for trackRetention
 * and trackNewQuest, also to the Facebook events logger. The day-based checks read a stored
 * install time and boolean flags from PreferenceKeys.dataStore, and a check that finds no install
 * time stores the current time instead of reporting. Whole days elapsed since that time decide
 * which events fire. Each milestone's flag is written just before its event, so later calls that
 * read the flag skip it.
 */
package tracking

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.datastore.preferences.core.booleanPreferencesKey
import app.main.PreferenceKeys
import com.pelnevan.sms.AppConfiguration
import kotlinx.coroutines.flow.first
import java.util.concurrent.TimeUnit
import logging.Logger

/**
 * Tracks retention. If the app launches on successive days, retention events are reported.
 */
object RetentionTracker {

    /**
     * Yields -1 when the data store is absent or the lookup gives null, which callers treat as
     * install time not yet recorded.
     */
    private suspend fun getInstallTime(): Long {
        return PreferenceKeys.dataStore?.observeKey(TrackingPreferenceKeys.connectAppInstallTime)?.first() ?: -1L
    }

    /**
     * Flags default to false under the same conditions, so a missing store reads as not yet
     * tracked.
     */
    private suspend fun hasDay1Flag(): Boolean {
        return PreferenceKeys.dataStore?.observeKey(TrackingPreferenceKeys.isDayOneTracked)?.first() ?: false
    }

    private suspend fun hasDay2Flag(): Boolean {
        return PreferenceKeys.dataStore?.observeKey(TrackingPreferenceKeys.isDayTwoTracked)?.first() ?: false
    }

    suspend fun trackRetention() {
        Logger.info("Checking for pending retention events...")
        val installTime = getInstallTime()
        // On the first detected launch only the install time is saved, and no retention event
        // fires until a later call. If the data store is absent, the save does nothing and every
        // call ends here.
        if (installTime < 0) {
            // first detected launch
            Logger.info("Install time wasn't tracked, setting it now...")
            saveInstallTime()
            return
        }
        val elapsed = System.currentTimeMillis() - installTime
        // A negative gap means the clock is now earlier than the stored time, so nothing is
        // reported rather than guessing a day count.
        if (elapsed < 0) {
            Logger.info("Times not tracked correctly $elapsed")
            return
        }
        // convert truncates toward zero: 47 hours (169,200,000 ms) gives 1 day, and 23 hours gives
        // 0.
        val elapsedDays = TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS)
        Logger.info("It's been $elapsedDays days since install")

        // Both day blocks can run in one call, so a first check on day 3 reports the day 1 and day
        // 2 events together.
        if (elapsedDays >= 1) {
            if (!hasDay1Flag()) {
                // This flag is what makes hasDay1Flag return true on later calls, so the day 1
                // events are not sent again.
                PreferenceKeys.dataStore?.setBoolean(TrackingPreferenceKeys.isDayOneTracked, true)
                logFirebaseEventEmpty(this, "app_day_1_retention")
                logFacebookEventEmpty(this, "app_day_1_retention")
                val context = AppConfiguration.messengerApplication?.applicationContext
                if (context != null) {
                    // Resolves which package handles the home screen intent; a null resolution
                    // never equals this package, so the extra event is skipped.
                    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
                    val defaultPackageName = context.packageManager.resolveActivity(
                        intent,
                        PackageManager.MATCH_DEFAULT_ONLY
                    )?.activityInfo?.packageName
                    if (defaultPackageName == context.packageName) {
                        // we are also the default
                        logFirebaseEventEmpty(this, "app_day_1_and_app_default_retention")
                        logFacebookEventEmpty(this, "app_day_1_and_app_default_retention")
                    }
                }
            }
        }

        // Needs 48 full hours since install.
        if (elapsedDays >= 2) {
            if (!hasDay2Flag()) {
                PreferenceKeys.dataStore?.setBoolean(TrackingPreferenceKeys.isDayTwoTracked, true)
                logFirebaseEventEmpty(this, "app_day_2_retention")
                logFacebookEventEmpty(this, "app_day_2_retention")
            }
        }
    }

    /**
     * Not suspending and not flagged, so every call sends the event to both services.
     */
    fun trackNewQuest() {
        Logger.info("Tracking new quest event")
        logFirebaseEventEmpty(this, "new_quest")
        logFacebookEventEmpty(this, "new_quest")
    }

    /**
     * Fires with the event's source when READ_SMS is granted, this app resolves the home intent
     * and at least one full day has passed since install. Any failed condition returns without
     * setting the flag, so a later call retries.
     */
    suspend fun trackDay1DefaultAndSmsGranted(event: TrackingEvent) {
        val key = "day1_default_and_sms_granted"
        if (getBooleanFlag(key)) {
            // already tracked
            return
        }

        val context = AppConfiguration.messengerApplication?.applicationContext ?: return
        val smsRead =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
        if (!smsRead) {
            return
        }

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val defaultPackageName =
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        if (defaultPackageName != context.packageName) {
            // we are not the default
            return
        }

        // A missing install time is recorded here too, so this call can be the one that starts the
        // day count.
        val installTime = getInstallTime()
        if (installTime < 0) {
            Logger.info("Install time wasn't tracked, setting it now...")
            saveInstallTime()
            return
        }
        val elapsed = System.currentTimeMillis() - installTime
        if (elapsed < 0) {
            Logger.info("Times not tracked correctly $elapsed")
            return
        }
        val elapsedDays = TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS)
        Logger.info("It's been $elapsedDays days since install")

        if (elapsedDays >= 1) {
            val bundle = bundleOf(
                "source" to event.eventSource
            )
            // The flag key is built from the same string getBooleanFlag reads, which ties the
            // early return above to this write.
            PreferenceKeys.dataStore?.setBoolean(booleanPreferencesKey(key), true)
            logFirebaseEvent(bundle, key)
        }
    }

    /**
     * Same steps as trackDay1DefaultAndSmsGranted but without the home-intent check.
     */
    suspend fun trackDay1AndSmsGranted(event: TrackingEvent) {
        val key = "day1_and_sms_granted"
        if (getBooleanFlag(key)) {
            // already tracked
            return
        }

        val context = AppConfiguration.messengerApplication?.applicationContext ?: return
        val smsRead =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
        if (!smsRead) {
            return
        }

        val installTime = getInstallTime()
        if (installTime < 0) {
            Logger.info("Install time wasn't tracked, setting it now...")
            saveInstallTime()
            return
        }
        val elapsed = System.currentTimeMillis() - installTime
        if (elapsed < 0) {
            Logger.info("Times not tracked correctly $elapsed")
            return
        }
        val elapsedDays = TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS)
        Logger.info("It's been $elapsedDays days since install")

        if (elapsedDays >= 1) {
            val bundle = bundleOf(
                "source" to event.eventSource
            )
            PreferenceKeys.dataStore?.setBoolean(booleanPreferencesKey(key), true)
            logFirebaseEvent(bundle, key)
        }
    }

    /**
     * Needs READ_SMS and the home-intent match but no install time, so it can fire on the very
     * first launch.
     */
    suspend fun trackDefaultAndSmsGranted(event: TrackingEvent) {
        val key = "default_and_sms_granted"
        if (getBooleanFlag(key)) {
            // already tracked
            return
        }

        val context = AppConfiguration.messengerApplication?.applicationContext ?: return
        val smsRead =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_SMS
            ) == PackageManager.PERMISSION_GRANTED
        if (!smsRead) {
            return
        }

        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME)
        val defaultPackageName =
            context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
        if (defaultPackageName != context.packageName) {
            // we are not the default
            return
        }

        val bundle = bundleOf(
            "source" to event.eventSource
        )
        PreferenceKeys.dataStore?.setBoolean(booleanPreferencesKey(key), true)
        logFirebaseEvent(bundle, key)
    }

    /**
     * Reads a boolean key named by the given string; returns false when the key's value is null or
     * the store is missing.
     */
    private suspend fun getBooleanFlag(key: String): Boolean {
        return PreferenceKeys.dataStore?.observeKey(booleanPreferencesKey(key))?.first() ?: false
    }

    /**
     * Stored in epoch milliseconds, matching the System.currentTimeMillis subtraction in the
     * elapsed checks.
     */
    private fun saveInstallTime() {
        PreferenceKeys.dataStore?.setLong(TrackingPreferenceKeys.connectAppInstallTime, System.currentTimeMillis())
    }

    private fun logFirebaseEventEmpty(tracker: RetentionTracker, event: String) {
        logFirebaseEvent(bundleOf(), event)
    }

    /**
     * If firebaseAnalytics is null, the event is dropped without any signal to the caller.
     */
    fun logFirebaseEvent(bundle: Bundle, event: String) {
        AppConfiguration.firebaseAnalytics?.logEvent(event, bundle)
    }

    private fun logFacebookEventEmpty(tracker: RetentionTracker, event: String) {
        logFacebookEvent(bundleOf(), event)
    }

    /**
     * Same null behaviour for the Facebook logger.
     */
    fun logFacebookEvent(bundle: Bundle, event: String) {
        AppConfiguration.facebookAppEventsLogger?.logEvent(event, bundle)
    }
}
