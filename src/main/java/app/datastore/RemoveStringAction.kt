/*
 * Deletes one string preference from the wrapped store when invoked, inside a single suspending
 * DataStore edit transaction.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit

class RemoveStringAction(
    private val dataStore: PreferencesDataStore,
    private val key: Preferences.Key<String>
) {
    /**
     * Removing a key that is not present leaves the stored preferences unchanged.
     */
    suspend operator fun invoke() {
        dataStore.dataStore.edit { preferences ->
            preferences.remove(key)
        }
    }
}
