/*
 * Asks the server for the user class of userId through Retrofit's asynchronous enqueue. A
 * successful response with a non-null userclass is saved to the preference data store and
 * published to AppConfiguration's state holders. Non-2xx responses and transport failures are only
 * logged.
 */
package com.pelnevan.sms

import app.main.PreferenceKeys
import logging.Logger2
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fetches the server user class for userId; the answer is stored and used from then on.
 */
internal class ServerUserClassSetup(
    private val userId: String,
) {
    fun run() {
        // Enqueue returns at once and the callbacks run later, so run() finishes before anything
        // is stored.
        ServerUserClass.api
            .fetchUserClass(userId)
            .enqueue(object : Callback<ServerUserClass.User> {
                override fun onResponse(
                    call: Call<ServerUserClass.User>,
                    response: Response<ServerUserClass.User>,
                ) {
                    // Only HTTP 200–299 counts as success; other codes reach the else branch
                    // without throwing.
                    if (response.isSuccessful) {
                        Logger2.writer.info("Received user class for ${response.raw().request}")
                        val user = response.body()
                        Logger2.writer.info("User details :: " + user?.uuid + " " + user?.userclass)
                        // Stored where SetUpSuspendLambda reads it on later starts, and used by
                        // the events from now on.
                        user?.userclass?.let { userClass ->
                            PreferenceKeys.dataStore?.setString(PreferenceKeys.appConfigServerUserClassKey, userClass)
                            // When PreferenceKeys.dataStore is null the write above is skipped and
                            // the value lives only in these states.
                            AppConfiguration.User.userClassState.value = userClass
                            AppConfiguration.User.deviceIdState.value = userClass
                        }
                    } else {
                        Logger2.writer.error("Unable to fetch user class")
                    }
                }

                // Network or conversion errors arrive here; nothing is stored and no retry is
                // made.
                override fun onFailure(call: Call<ServerUserClass.User>, t: Throwable) {
                    Logger2.writer.error("Unable to fetch user class")
                    Logger2.writer.logException(t)
                }

            })
    }
}
