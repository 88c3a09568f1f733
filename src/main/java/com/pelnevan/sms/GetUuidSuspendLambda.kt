/*
 * Returns the first value emitted for the stored UUID key, or null when there is no data store.
 */
package com.pelnevan.sms

import app.main.PreferenceKeys
import kotlinx.coroutines.flow.first

internal suspend fun getUuidSuspendLambda(): String? {
    return PreferenceKeys.dataStore?.observeKey(PreferenceKeys.appConfigUuidKey)?.first()
}
