/*
 * Fetches keyword blocks for an ad placement from a remote service and trims them to a short list.
 * A Retrofit client is built once, when the object is first used. getKeywords posts the common
 * analytics parameters plus the event source and placement as JSON. It then keeps at most five
 * keywords under a length limit and reports each over-long one to tracking. Any failure yields
 * null instead of an exception.
 */
package app.keyword

import analytics.BaseParams.baseParamsJson
import com.pelnevan.sms.R
import com.pelnevan.sms.kw.KeywordService
import com.pelnevan.sms.AppConfiguration.Product
import logging.Logger2
import model.Keyword
import model.KeywordBlockResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import resources.ResourceLoader
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tracking.AnalyticsEvents
import tracking.Tracking2

object KeywordManager {
    private val keywordService: KeywordService

    init {
        // Level BODY makes the interceptor log full request and response bodies for every call
        // made through this client.
        val loggingInterceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }

        val okHttpClient = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
        // The host is "ads." followed by a string resource, so changing that resource changes
        // where every keyword request goes.
        keywordService =
            Retrofit.Builder().baseUrl("https://ads.${ResourceLoader.getString(R.string.keymod)}")
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(KeywordService::class.java)
    }

    /**
     * Returns null when the response is unsuccessful, when it has no body, or when anything
     * throws. Otherwise it returns a response holding up to five keywords, which may be empty.
     */
    suspend fun getKeywords(eventSource: String, placementId: String): KeywordBlockResponse? {
        try {
            val formBody = baseParamsJson().apply {
                put("eventsource", eventSource)
                put("placementId", placementId)
            }
            // ClientTest is read back from the base parameters only for this log line.
            val loggerMsg = "alex kwb eventsource: $eventSource, placementId: $placementId, ClientTest: ${formBody.get("ClientTest")}"
            Logger2.i(loggerMsg)
            val response = keywordService.getKeywords(formBody.toString().toRequestBody("application/json".toMediaType()))
            if (response.isSuccessful) {
                response.body()?.let {
                    val logMessage = "Received KeywordsDTO class-> $it"
                    Logger2.i(logMessage)
                    val validList = mutableListOf<Keyword>()
                    for (keyword in it.keywords) {
                        // Once five are kept, the remaining keywords are passed over without being
                        // checked or tracked, so long keywords after that point are never
                        // reported.
                        if (validList.size >= 5) continue
                        // Check if keyword length exceeds the limit
                        val keywordLengthThreshold = if (Product.isMaxSdkAuthorized) 40 else 35
                        if (!(keyword.text.length <= keywordLengthThreshold)) {
                            // The tracked event carries the rejected text and its ad id as a
                            // string.
                            Tracking2.trackEvent(
                                AnalyticsEvents.AppLovinAdEvents.longKeywordSkipFactory(
                                    keyword.text,
                                    mapOf(Pair("ad_id", keyword.adId.toString())),
                                ),
                                false,
                            )
                            continue
                        }
                        validList.add(keyword)
                    }
                    // Server order is preserved, so the first five acceptable keywords are the
                    // ones returned.
                    return KeywordBlockResponse(validList)
                }
            } else {
                // The error body is read into a string only for logging; the method then falls
                // through to return null.
                val logMessage = "Unable to fetch KeywordsDTO: ${response.errorBody()?.string()}"
                Logger2.e(logMessage)
            }
            return null
        } catch (e: Exception) {
            Logger2.e(e, "Unable to fetch KeywordsDTO class")
            return null
        }
    }
}
