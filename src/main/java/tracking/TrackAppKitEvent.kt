/*
 * Builds a JSON tracking payload for one app event and sends it through a Retrofit service without
 * waiting for the reply. Base params come first, then fixed event fields, then the event's own
 * params. If the base params carry a blank user class, the function suspends for one second and
 * adds user identity fields. The body is enqueued asynchronously, and retention tracking runs
 * right after enqueuing, before any response arrives.
 */
package tracking

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import analytics.BaseParams
import app.analytics.AppKitEvent
import com.pelnevan.sms.AppConfiguration.User
import kotlinx.coroutines.delay
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import session.SessionHolder

suspend fun trackAppKitEvent(context: Context?, event: AppKitEvent) {
    // This is null when no context is given, so the payload then carries the string "null";
    // otherwise it is true only if the home intent resolves to this app's own package.
    val isDefaultLauncher = context?.let { ctx ->
        val intent = Intent(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME)
        }
        val resolveInfo = ctx.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY)
        resolveInfo?.activityInfo?.packageName == ctx.packageName
    }

    val requestMap = BaseParams.baseParamsJson().apply {
        put("event", event.eventName)
        put("eventSource", event.eventSource)
        put("eventType", event.eventType.name)
        put("eventImportance", event.eventImportance.name)
        put("eventActivityLevel", event.eventActivityLevel.name)
        put("isDefaultLauncher", isDefaultLauncher.toString())
        put("inboxSessionId", SessionHolder.inboxSessionId.toString())
        put("adSessionId", SessionHolder.adSessionId.toString())
        // Event params are written last, so a key matching a fixed field replaces it.
        event.params.forEach { (key, value) -> put(key, value) }
    }

    try {
        val userClass = requestMap.getString("userclass")
        // Without a user class in the base params, wait a second and add the user fields
        if (userClass.isBlank() || userClass.isEmpty()) {
            delay(1 * 1000L)
            try {
                requestMap.put("userclass", User.getUserClassCached())
                requestMap.put("UserPseudoId", User.userIdState.value)
                requestMap.put("clientGeneratedUserClass", User.getUserClass())
                requestMap.put("serverGeneratedUserClass", User.getDeviceId())
                requestMap.put("uuid", User.getClientUserClass())
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    } catch (exception: Exception) {
        // If reading the user class throws, this logs the error and the user fields are not added,
        // but the event is still sent.
        Logger.error(exception)
    }

    val requestBody = requestMap.toString()
        .toRequestBody("application/json".toMediaType())

    // The enqueue call returns at once; the callbacks only log the outcome and nothing is retried.
    Tracking.eventService.trackEvent(requestBody).enqueue(object : Callback<ResponseBody> {
        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                Logger.info("Event tracked successfully. Request: ${response.raw().request}")
            } else {
                Logger.warn("Event tracking failed")
            }
        }

        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.error(t)
        }
    })

    RetentionTracker.trackRetention()
}
