/*
 * Declares the typed DataStore preference keys the app reads and writes, each pairing a stored
 * name with a value type so every access through Preferences is type-checked.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Preferences match keys by name, so renaming one of these strings leaves values already saved
 * under the old name unreachable.
 */
object PreferenceKeys {
    val currentChat = intPreferencesKey("current_chat")
    val firstOpen = booleanPreferencesKey("first_open")
    val firstOpenDate = stringPreferencesKey("first_open_date")
    val widgetGranted = booleanPreferencesKey("widget_granted")
    val openCount = intPreferencesKey("open_count")
    val seenRatingPrompt = booleanPreferencesKey("seen_rating_prompt")
    val threadOpenCount = intPreferencesKey("thread_open_count")
    val isWalkthroughSeen = booleanPreferencesKey("is_walkthrough_seen")
    val appSetDefaultSource = stringPreferencesKey("app_set_default_source")
    val isSecondDefaultLauncherScreenSeen = booleanPreferencesKey("is_second_default_launcher_screen_seen")
    /**
     * Holds epoch milliseconds; EventViewModel writes System.currentTimeMillis() here when it
     * handles a Rated event.
     */
    val lastRewardAdWatchedTime = longPreferencesKey("last_reward_ad_watched_time")
    val showAds = booleanPreferencesKey("show_ads")
    val defaultLauncherAlarm = intPreferencesKey("default_launcher_alarm")
}
