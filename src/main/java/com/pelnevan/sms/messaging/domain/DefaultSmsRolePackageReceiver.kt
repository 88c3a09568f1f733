/*
 * Reacts to broadcasts about this app gaining or losing the default SMS role. On a grant it syncs
 * the content provider and replaces one shared SmsObserver on the contacts URI. On a revoke it
 * unregisters that observer. Either way it sends an analytics event, with sms_default set to
 * "Granted" or "Revoked".
 */
package com.pelnevan.sms.messaging.domain

import android.content.Context
import android.content.Intent
import android.provider.ContactsContract
import android.provider.Telephony
import app.sms.ContentProviderSync
import app.sms.SmsObserver
import app.sms.SmsReceiverBase
import javax.inject.Inject
import logging.Logger
import tracking.ActivityLevel
import tracking.AnalyticsEvents
import tracking.Tracking2

class DefaultSmsRolePackageReceiver: SmsReceiverBase() {

    /**
     * Read only in the grant branch; as a lateinit field it throws if read before being assigned.
     */
    @Inject lateinit var contentProviderSync: ContentProviderSync

    companion object {
        /**
         * Kept in the companion so it outlives each receiver instance, which lets a later
         * broadcast unregister the observer that an earlier one registered.
         */
        private var registeredObserver: SmsObserver? = null
    }

    override fun onReceive(context: Context?, intent: Intent) {
        super.onReceive(context, intent)
        Logger.info("Default SMS app changed")
        val values = HashMap<String, String>()
        if (intent.getBooleanExtra(Telephony.Sms.Intents.EXTRA_IS_DEFAULT_SMS_APP, false)) {
            if (context != null) {
                contentProviderSync.sync(context, "SmsPackageReceiver")
                // A new observer is built on every grant and replaces the previous one. The `true` flag means a
                // change to any row under the contacts URI triggers it.
                val testingManager = SmsObserver(contentProviderSync, context)
                try {
                    // The old observer is removed first so at most one from this class stays
                    // registered, and the field is cleared before registering so a failed register
                    // leaves no stale reference.
                    registeredObserver?.let { context.contentResolver?.unregisterContentObserver(it) }
                    registeredObserver = null
                    context.contentResolver?.registerContentObserver(
                        ContactsContract.Contacts.CONTENT_URI,
                        true, testingManager
                    )
                    registeredObserver = testingManager
                } catch (te: Exception) {
                    Logger.error(te)
                }

                values["sms_default"] = "Granted"
            }
        } else {
            if (context != null) {
                try {
                    registeredObserver?.let { context.contentResolver?.unregisterContentObserver(it) }
                } catch (te: Exception) {
                    Logger.error(te)
                }
                // Cleared even when unregistering threw, so the next grant will not try to remove
                // it again.
                registeredObserver = null
            }
            values["sms_default"] = "Revoked"
        }
        // On a grant with a null context, values stays empty and the event is sent with no
        // sms_default entry.
        Tracking2.trackEvent(AnalyticsEvents.smsPermissionStateChangedFactory("SmsPackageReceiver", ActivityLevel.Passive, values), false)
    }
}
