/*
 * Sets up the whole process once at startup. It stores the application, its resources and the
 * telephony service in shared configuration, creates the preference data store and marks the inbox
 * screen inactive. It then launches two setup jobs on the IO dispatcher, each in its own scope.
 * Neither job is awaited, so onCreate returns before they finish, and nothing orders them against
 * each other.
 */
package com.pelnevan.sms.core.di

import android.content.Context
import android.telephony.TelephonyManager
import app.datastore.PreferencesDataStore
import app.main.ActivationState
import app.main.EventBus
import app.main.PreferenceKeys
import com.pelnevan.sms.AppConfiguration
import com.pelnevan.sms.SetUpCoroutine
import com.pelnevan.sms.SetUpSuspendLambda
import di.InjectedApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

class MessengerApplication : InjectedApplication() {
    override fun onCreate() {
        super.onCreate()

        AppConfiguration.messengerApplication = this
        AppConfiguration.resources = resources
        AppConfiguration.telephonyManager =
            getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

        // This is assigned before the background jobs launch, so it is already set when they start
        // running.
        PreferenceKeys.dataStore = PreferencesDataStore(this)
        // A new process shows no inbox: a message notification need not wait for the page to report.
        EventBus.updateInboxScreenState(ActivationState.INACTIVE)

        CoroutineScope(Dispatchers.IO).launch { SetUpSuspendLambda(applicationContext)}

        CoroutineScope(Dispatchers.IO).launch {
            SetUpCoroutine()
        }

        Timber.plant(Timber.DebugTree())
    }
}
