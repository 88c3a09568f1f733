/*
 * Builds, on first use of the object, one Retrofit-backed EventService whose OkHttp client logs
 * each request and response with headers and bodies, and hands that same instance to every caller
 * of getEventService.
 */
package tracking

import com.pelnevan.sms.tracking.EventService
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object EventServiceProvider {
    private val BASE_URL = "https://dummyurl.com/"

    private val logging = HttpLoggingInterceptor().apply {
        level = HttpLoggingInterceptor.Level.BODY
    }
    private val client = OkHttpClient.Builder().apply {
        addInterceptor(logging)
    }.build()
    /**
     * Gson converts bodies; endpoint paths resolve against BASE_URL.
     */
    private val eventService =
        Retrofit.Builder()
            .baseUrl(BASE_URL)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(EventService::class.java)

    fun getEventService(): EventService {
        return eventService
    }
}
