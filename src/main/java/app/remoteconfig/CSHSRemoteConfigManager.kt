/*
 * Builds one Retrofit client for the remote config service when the object is first used, then
 * fetches the CSHS config through it. Sending the request and reading the response sit in separate
 * try blocks, so an exception at either stage is logged and becomes null rather than propagating.
 * Callers get the parsed CSHSRemoteConfig or null, and a non-success HTTP status also yields null
 * after its error body is logged.
 */
package app.remoteconfig

import com.pelnevan.sms.R
import com.pelnevan.sms.ads.remoteconfig.RemoteConfigService
import logging.Logger2
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import resources.ResourceLoader
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Class used to hold the functions for interaction with the remote config service in order to:
 * - Get CSHS remote config status
 */
object CSHSRemoteConfigManager {

    private val service: RemoteConfigService

    init {
        val interceptor = HttpLoggingInterceptor()
        // BODY level logs the full request and response bodies, including the config JSON.
        interceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder().addInterceptor(interceptor).build()
        val retrofit = Retrofit.Builder()
            .baseUrl("https://config.${ResourceLoader.getString(R.string.START_FIREBASEASYNC_URL2)}")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

        service = retrofit.create(RemoteConfigService::class.java)
    }

    /**
     * Fetches the CSHS remote config; returns null when the request fails.
     */
    suspend fun getCSHSRemoteConfigStatus(): CSHSRemoteConfig? {
        val result: Response<CSHSRemoteConfig>? = try {
            // toInt throws when the resource is not numeric, and the catch below turns that into a
            // null result.
            val messagingAppId: Int = ResourceLoader.getString(R.string.messaging_app_id).toInt()
            service.getCSMSRemoteConfigStatus(messagingAppId)
        } catch (e: Exception) {
            Logger2.writer.logException(e, "Unable to fetch remote config data switch")
            null
        }

        return try {
            // run scopes isSuccessful, body and errorBody to the response, and a null result from
            // the first block returns null directly.
            result?.run {
                if (isSuccessful) {
                    // body() may be null even on success, so the logs use safe calls and null can
                    // be returned.
                    val config = body()
                    Logger2.writer.logDebug("Received remote config -> is  : ${config?.getInterstitialFcapA}")
                    Logger2.writer.logDebug("Received remote config -> is  : ${config?.isInterstitialEnabled}")
                    Logger2.writer.logDebug("Received remote config -> is  : ${config?.getInterstitialFcapCountA}")
                    Logger2.writer.logDebug("Received remote config -> is  : ${config?.getInterstitialFcapB}")
                    Logger2.writer.logDebug("Received remote config -> is  : ${config?.isInterstitialFcapTest}")
                    Logger2.writer.logDebug("Received remote config -> is  : ${config?.getInterstitialFcapCountB}")
                    config
                } else {
                    Logger2.writer.logError("Unable to fetch remote config data : ${errorBody()?.string()}")
                    null
                }
            }
        } catch (exception: Exception) {
            Logger2.writer.logException(exception, "Unable to fetch remote config data switch")
            null
        }
    }
}
