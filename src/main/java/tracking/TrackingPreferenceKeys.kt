package tracking

import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.booleanPreferencesKey

/**
 * Preference keys for tracking settings.
 */
object TrackingPreferenceKeys {
    /**
     * Time at which the app was installed.
     */
    val connectAppInstallTime = longPreferencesKey("connect_app_install_time")

    /**
     * Indicates that an app usage milestone was reached.
     */
    val isDayOneTracked = booleanPreferencesKey("is_day_one_tracked")

    /**
     * These strings are the stored preference names. Renaming one makes values already saved under
     * the old name unreachable.
     */
    val isDayTwoTracked = booleanPreferencesKey("is_day_two_tracked")
    val isDayThreeTracked = booleanPreferencesKey("is_day_three_tracked")
    val isDayOTracked = booleanPreferencesKey("is_day_seven_tracked")
    val isDayFifteenTracked = booleanPreferencesKey("is_day_fifteen_tracked")
    val isDayThirtyTracked = booleanPreferencesKey("is_day_thirty_tracked")
}
