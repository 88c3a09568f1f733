/*
 * Fetches a native ad for a client from a remote service and returns it as a YahooNativeDTO, or
 * null when the call does not succeed. One Retrofit client, built when the object is first used,
 * posts a JSON body made of the shared base parameters plus the event source and placement id. A
 * successful response is logged and returned, while error bodies and exceptions are logged and
 * turned into null.
 */
package app.ads.yahoo

import analytics.BaseParams.baseParamsJson
import app.nativead.model.YahooNativeDTO
import com.pelnevan.sms.R
import com.pelnevan.sms.ads.yahoo.YahooNativeService
import logging.Logger
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import resources.ResourceLoader

object YahooNativeRepository {
    private val api: YahooNativeService = Retrofit.Builder()
        .baseUrl("https://ads.${ResourceLoader.getString(R.string.type)}")
        .client(OkHttpClient.Builder().apply {
                // BODY level writes full request and response bodies to the log.
                addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.BODY
                })}
            .build())
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(YahooNativeService::class.java)

    suspend fun getYahooNative(clientId: Int, eventSource: String?, placementId: String?): YahooNativeDTO? {
        return try {
            val baseParamsJson = baseParamsJson().apply {
                put("eventsource", eventSource)
                put("placementId", placementId)
            }.toString().toRequestBody("application/json".toMediaType())
            val response = api.fetchYahooNative(clientId, baseParamsJson)
            if (response.isSuccessful) {
                val yahooNativeDTO = response.body()
                Logger.debug("Received YahooNativeDTO class-> $yahooNativeDTO")
                return yahooNativeDTO
            } else {
                val errorResponse = response.errorBody()?.string()
                Logger.warn("Unable to fetch YahooNativeDTO: $errorResponse")
                null
            }
        } catch (e: Exception) {
            Logger.error(e, "Unable to fetch YahooNativeDTO class")
            null
        }
    }
}
