/*
 * Sends analytics events to a tracking server built from the app's base domain and mirrors
 * selected events to RetentionTracker. trackEvent leaves a Bugsnag breadcrumb, then works in a
 * background coroutine. There it probes the default home app and the READ_SMS permission, and
 * under a mutex calls syncDefaultStatus to reconcile the stored default flag. It then builds the
 * JSON payload and enqueues the HTTP call. Last, it forwards a fixed set of event names to
 * RetentionTracker's loggers.
 */
package tracking

import analytics.BaseParams
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.datastore.preferences.core.edit
import app.datastore.PreferenceKeys as DataStoreKeys
import app.main.PreferenceKeys
import com.bugsnag.android.BreadcrumbType
import com.bugsnag.android.Bugsnag
import com.pelnevan.sms.AppConfiguration
import com.pelnevan.sms.R
import com.pelnevan.sms.tracking.EventService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import resources.ResourceLoader
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import session.SessionHolder

object Tracking {

    /**
     * Assigned once in init, when the object is first used, and shared by every trackEvent call.
     */
    val eventService: EventService

    /**
     * Serializes syncDefaultStatus across concurrent trackEvent coroutines, so two of them cannot
     * both read the old stored flag and both send the set-default events.
     */
    private val defaultStatusMutex = Mutex()

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the full request and response bodies of each event call.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()

        val retrofit = Retrofit.Builder()
            .baseUrl("https://event.${ResourceLoader.getString(R.string.baseDomain)}")
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        eventService = retrofit.create(EventService::class.java)
    }

    /**
     * Compares the stored default flag with the current probe. Stored false and current true: the
     * flag becomes true and appSetDefault is sent with the stored source. Stored true and current
     * false: the flag becomes false. When they are equal, it returns and sends nothing. Both
     * changing cases then send the status-changed event and clear the stored source.
     */
    private suspend fun syncDefaultStatus(isDefaultPhone: Boolean) {
        val alreadyDefaultLauncher = AppConfiguration.User.getDefaultLauncherStatus()
        if (alreadyDefaultLauncher == isDefaultPhone) {
            Logger.instance.debug("Default Tracking :: Doing nothing as stored and current are both same :: $isDefaultPhone")
            return
        } else if (alreadyDefaultLauncher) {
            // Awaited, so the next holder of the lock reads the new value.
            PreferenceKeys.dataStore?.dataStore?.edit { it[PreferenceKeys.isDefaultLauncherKey] = false }
            Logger.instance.debug("Default Tracking :: Changed stored app default status to false")
        } else {
            // Awaited, so the next holder of the lock reads the new value.
            PreferenceKeys.dataStore?.dataStore?.edit { it[PreferenceKeys.isDefaultLauncherKey] = true }
            // Read after the flag write and before the source is removed at the end of this
            // method.
            val source = AppConfiguration.User.getDefaultLauncherSource()
            val trackingEvent = TrackingEvents.appSetDefault(source)
            // Passing true makes the coroutine launched for this event skip syncDefaultStatus, so
            // the sync does not start again from inside itself.
            trackEvent(trackingEvent, true)

            // Runs before the event is handed to RetentionTracker's second logger.
            AppConfiguration.initAppEventsLogger()
            val bundle = Bundle()
            bundle.putString("source", source)
            val trackingEvent2 = TrackingEvents.appSetDefault(source)
            RetentionTracker.logFirebaseEvent(bundle, trackingEvent2.eventName)
            RetentionTracker.logFacebookEvent(bundle, TrackingEvents.appSetDefault(source).eventName)
            Logger.instance.debug("Default Tracking :: Tracked app default with source :: $source")
            Logger.instance.debug("Default Tracking ::Changed stored app default status to true")
        }
        val trackingEvent = TrackingEvents.appSetDefaultStatusChanged()
        trackEvent(trackingEvent, true)
        // The removal runs in its own coroutine and is not awaited, so it may finish after this
        // method returns and releases the lock.
        val dataStore = PreferenceKeys.dataStore
        if (dataStore != null) {
            CoroutineScope(Dispatchers.IO).launch {
                dataStore.remove(DataStoreKeys.appSetDefaultSource)
            }
        }
        Logger.instance.debug("Default Tracking :: App default status changed $isDefaultPhone")
    }


    /**
     * Passes the same value as trackEvent's default argument, so the default-status sync still
     * runs for these events.
     */
    fun trackEventSilently(evt: TrackingEvent) {
        trackEvent(evt, false)
    }

    /**
     * Returns at once. The probing, the payload and the send all happen in a coroutine on
     * Dispatchers.IO. fromDefaultTracking is true only for events sent by syncDefaultStatus.
     */
    fun trackEvent(event: TrackingEvent, fromDefaultTracking: Boolean = false) {

        Logger.instance.debug("Going to track event ${event.eventName}")
        // The breadcrumb uses an empty string when adId or adNetworkName is missing from params.
        if (Bugsnag.isStarted()) {
            Logger.instance.debug("Leaving breadcrumb for event: ${event.eventName} and source: ${event.eventSource}")
            Bugsnag.getClient().leaveBreadcrumb(
                event.eventName,
                mapOf(
                    "source" to event.eventSource,
                    "ad_id" to (event.params?.get("adId") ?: ""),
                    "ad_network_name" to (event.params?.get("adNetworkName") ?: "")
                ),
                BreadcrumbType.LOG
            )
        }

        // Captured before launch. When it is null, both probes below are null.
        val mContext = AppConfiguration.messengerApplication?.applicationContext
        CoroutineScope(Dispatchers.IO).launch {
            // The app is the default launcher when the resolved home activity belongs to this package
            val isDefaultLauncher: Boolean? = if (mContext != null) {
                val intent = Intent(Intent.ACTION_MAIN)
                intent.addCategory(Intent.CATEGORY_HOME)
                val res = mContext.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                res?.activityInfo?.packageName == mContext.packageName
            } else null

            // Permission state is sent under the isDefaultSMS key.
            val hasReadSmsPermission: Boolean? = if (mContext != null) {
                ContextCompat.checkSelfPermission(mContext, Manifest.permission.READ_SMS) ==
                        PackageManager.PERMISSION_GRANTED
            } else null

            // A null probe, meaning no context, skips the sync entirely.
            if ((!fromDefaultTracking) && isDefaultLauncher != null) {
                defaultStatusMutex.withLock { syncDefaultStatus(isDefaultLauncher) }
            }

            val trackingJson = BaseParams.baseParamsJson()
            trackingJson.put("event", event.eventName)
            trackingJson.put("eventSource", event.eventSource)
            trackingJson.put("eventType", event.eventType.name)
            trackingJson.put("eventImportance", event.eventImportance.name)
            trackingJson.put("eventActivityLevel", event.eventActivityLevel.name)
            // Kotlin's toString on a null Boolean gives "null", so the payload carries "true",
            // "false" or "null".
            trackingJson.put("isDefaultLauncher", isDefaultLauncher.toString())
            trackingJson.put("isDefaultSMS", hasReadSmsPermission.toString())

            trackingJson.put("inbox_session_id", SessionHolder.inboxSessionId.toString())
            trackingJson.put("session_id", SessionHolder.sessionId.toString())

            // Add custom parameters
            event.params?.let { params ->
                for (key in params.keys) {
                    trackingJson.put(key, params[key])
                }
            }
            // Any exception while reading or filling the user fields is only logged, and the event
            // is still sent with whatever fields were set.
            try {
                val userClass = trackingJson.getString("userclass")
                if (userClass.isBlank() || userClass.isEmpty()) {
                    // Waits 500 ms before reading the cached user values, which are only added
                    // when userclass is blank.
                    delay(500)

                   try {
                       trackingJson.put("userclass", AppConfiguration.User.getUserClassCached())
                       trackingJson.put("UserPseudoId", AppConfiguration.User.userIdState.value)
                       trackingJson.put("clientGeneratedUserClass", AppConfiguration.User.getUserClass())
                       trackingJson.put("serverGeneratedUserClass", AppConfiguration.User.getDeviceId())
                       trackingJson.put("uuid", AppConfiguration.User.getClientUserClass())
                   }catch (e: Exception) {
                       Logger.instance.error(e)
                   }
                }
            } catch (e: Exception) {
                Logger.instance.error(e)
            }


            val requestBody = trackingJson.toString().toRequestBody("application/json".toMediaType())
            // enqueue sends the request asynchronously. The result is only logged, with no retry,
            // and the code below does not wait for it.
            eventService.trackEvent(requestBody).enqueue(object : Callback<ResponseBody> {
                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    if (response.isSuccessful) {
                        Logger.instance.debug("Event tracked successfully. Request: ${response.raw().request}")
                    } else {
                        Logger.instance.warn("Event tracking failed")
                    }
                }

                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                    Logger.instance.error(t)
                }
            })

            RetentionTracker.trackRetention()

            val eventName = event.eventName
            val eventSource = event.eventSource
            // This probe is separate from isDefaultLauncher above and is false when there is no
            // context.
            if (eventName == "message_send_clicked") {
                val bundle = Bundle()
                bundle.putString("source", eventSource)
                RetentionTracker.logFirebaseEvent(bundle, "message_send_clicked")
                RetentionTracker.logFacebookEvent(bundle, "message_send_clicked")

                var isDefaultApp = false
                 val mContext = AppConfiguration.messengerApplication?.applicationContext
                if (mContext != null) {
                    val intent = Intent(Intent.ACTION_MAIN)
                    intent.addCategory(Intent.CATEGORY_HOME)
                    val res = mContext.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    val currentHomePackage = res?.activityInfo?.packageName
                    isDefaultApp = currentHomePackage == mContext.packageName
                }
                if (isDefaultApp) {
                    RetentionTracker.logFirebaseEvent(bundle, "message_send_clicked_and_app_defaulter")
                    RetentionTracker.logFacebookEvent(bundle, "message_send_clicked_and_app_defaulter")
                }

            }
            // Any name with this suffix, such as banner_ad_clicked, is logged under the single
            // name ad_clicked_ua.
            if (eventName.endsWith("_ad_clicked")) {
                val bundle = Bundle()
                bundle.putString("source", eventSource)
                RetentionTracker.logFirebaseEvent(bundle, "ad_clicked_ua")
                RetentionTracker.logFacebookEvent(bundle, "ad_clicked_ua")
            }

            // Logs only when the sms_default param is exactly "Granted", and only to the first
            // logger.
            if (eventName == "sms_permission_state_changed") {
                if (event.params?.containsKey("sms_default") == true) {
                    val isGranted = event.params?.get("sms_default") == "Granted"
                    if (isGranted) {
                        val bundle = Bundle()
                        bundle.putString("source", eventSource)
                        RetentionTracker.logFirebaseEvent(bundle, "sms_permission_state_changed")
                    }
                }
            }

            if (eventName == "walkthrough_completed") {
                val bundle = Bundle()
                bundle.putString("source", eventSource)
                RetentionTracker.logFirebaseEvent(bundle, "walkthrough_completed")
                RetentionTracker.logFacebookEvent(bundle, "walkthrough_completed")
            }

            // Forwarded under a different event name than the one tracked.
            if (eventName == "inbox_shown") {
                val bundle = Bundle()
                bundle.putString("source", eventSource)
                RetentionTracker.logFirebaseEvent(bundle, "right_swipe_shown")
                RetentionTracker.logFacebookEvent(bundle, "right_swipe_shown")
            }

            if (eventName == "message_thread_opened") {
                val bundle = Bundle()
                bundle.putString("source", eventSource)
                RetentionTracker.logFirebaseEvent(bundle, "message_thread_opened")
                RetentionTracker.logFacebookEvent(bundle, "message_thread_opened")
            }

            // These three run for every event, after the named cases above.
            RetentionTracker.trackDefaultAndSmsGranted(event)
            RetentionTracker.trackDay1AndSmsGranted(event)
            RetentionTracker.trackDay1DefaultAndSmsGranted(event)

        }
    }

}

/** The name most callers use for the tracker. */
typealias Tracking2 = Tracking
/**
 * Another name for the same object, so it shares the same service and mutex.
 */
typealias TrackingApi = Tracking
