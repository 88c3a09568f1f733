package app.main

import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * Preference keys for the hotseat configuration.
 */
internal object HotseatPreferenceKeys {

    /** String key recording the addition of the custom hotseat icon. */
            val hotseatIconAddedKey = stringPreferencesKey("launcher_version_custom_hotseat_icon_added_v2")
}
