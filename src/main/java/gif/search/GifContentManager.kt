/*
 * Fetches GIF search data over HTTP and returns parsed Gson models, or null on any failure. One
 * Retrofit service is built when the object is first used, from an OkHttp client that logs full
 * bodies and a base URL read from a string resource. Each suspend method sends its arguments, plus
 * fixed constant ones, to one service call and returns the body on a 2xx status. Otherwise it logs
 * the error body or the caught exception through Timber. Callers get null alike for HTTP errors,
 * thrown exceptions and empty bodies, so they must check for it.
 */
package gif.search

import com.pelnevan.sms.R
import com.pelnevan.sms.media.data.GifContentService
import kotlinx.coroutines.delay
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import resources.ResourceLoader
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import timber.log.Timber

object GifContentManager {
    /**
     * Set once in init and shared by every method; an invalid host throws during that first
     * access, outside the methods' try blocks.
     */
    private val service: GifContentService

    init {
        val loggingInterceptor = HttpLoggingInterceptor()
        // BODY level logs the headers and the full request and response bodies of every call.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        val client = OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .build()
        service = Retrofit.Builder()
            .baseUrl("https://${ResourceLoader.getString(R.string.gif_host)}")
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(GifContentService::class.java)
    }

    /**
     * Returns the autocomplete body for query, with limit forwarded unchanged to the service.
     */
    suspend fun getAutoCompleteSuggestions(query: String, limit: Int): AutocompleteResponse? {
        try {
            val response = service.autoCompleteSuggestions(
                query,
                limit,
                "YOUR_TENOR_API_KEY",
                "en_US",
                "medium",
                "basic"
            )
            // isSuccessful holds only for status 200 to 299; a 2xx response with no body still
            // returns null here.
            if (response.isSuccessful) {
                val body = response.body()
                Timber.d("Received GifAutoCompleteSuggestionsDTO class-> $body")
                return body
            }
            val errorBody = response.errorBody()
            // string() reads and consumes the error stream, so the error body can be read only
            // once.
            Timber.e("Unable to fetch GifAutoCompleteSuggestionsDTO: ${errorBody?.string()}")
        } catch (e: Exception) {
            // Network, parsing and any other exceptions end here, so failures reach the caller
            // only as the null below.
            Timber.e(e, "Unable to fetch GifAutoCompleteSuggestionsDTO class")
        }
        return null
    }

    /**
     * Searches GIFs for query; position may be null and is forwarded as-is with the other
     * arguments.
     */
    suspend fun getGifContent(
        query: String,
        mediaFilter: String,
        gifCount: Int,
        position: String?
    ): GifContentDTO? {
        try {
            // Every search suspends 500 ms before the request is sent, so each call takes at least
            // half a second plus network time.
            delay(500)
            val response = service.searchGifs(
                query,
                mediaFilter,
                gifCount,
                "YOUR_TENOR_API_KEY",
                "en_US",
                "medium",
                "basic",
                position
            )
            if (response.isSuccessful) {
                val body = response.body()
                Timber.d("Received GifContentDTO class-> $body")
                return body
            }
            val errorBody = response.errorBody()
            Timber.e("Unable to fetch GifContentDTO: ${errorBody?.string()}")
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch GifContentDTO class")
        }
        return null
    }

    /**
     * Same flow as getAutoCompleteSuggestions, but it calls the searchSuggestions endpoint and
     * yields the same AutocompleteResponse type.
     */
    suspend fun getSearchSuggestions(query: String, limit: Int): AutocompleteResponse? {
        try {
            val response = service.searchSuggestions(
                query,
                limit,
                "YOUR_TENOR_API_KEY",
                "en_US",
                "medium",
                "basic"
            )
            if (response.isSuccessful) {
                val body = response.body()
                Timber.d("Received GifAutoCompleteSuggestionsDTO class-> $body")
                return body
            }
            val errorBody = response.errorBody()
            Timber.e("Unable to fetch GifAutoCompleteSuggestionsDTO: ${errorBody?.string()}")
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch GifAutoCompleteSuggestionsDTO class")
        }
        return null
    }

    /**
     * Argument order differs from getGifContent: position comes first here, and mediaFilter and
     * the Boolean type are passed last.
     */
    suspend fun getTrendingGifs(
        position: String?,
        gifCount: Int,
        mediaFilter: String,
        type: Boolean
    ): GifContentDTO? {
        try {
            val response = service.getTrendingGifs(
                position,
                gifCount,
                "YOUR_TENOR_API_KEY",
                "en_US",
                "medium",
                "basic",
                mediaFilter,
                type
            )
            if (response.isSuccessful) {
                val body = response.body()
                Timber.d("Received trending GifContentDTO class-> $body")
                return body
            }
            val error = response.errorBody()
            Timber.e("Unable to fetch trending GifContentDTO: ${error?.string()}")
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch trending GifContentDTO class")
        }
        return null
    }

    /**
     * Always sends the constant "trending" as the final argument; a returned body's tags may still
     * be empty.
     */
    suspend fun getTrendingSearches(limit: Int): GifCategoriesDTO? {
        try {
            val response = service.trendingSearches(
                limit,
                "YOUR_TENOR_API_KEY",
                "en_US",
                "medium",
                "basic",
                "trending"
            )
            if (response.isSuccessful) {
                val body = response.body()
                Timber.d("Received GifCategoriesDTO class-> $body")
                return body
            }
            val errorBody = response.errorBody()
            Timber.e("Unable to fetch GifCategoriesDTO: ${errorBody?.string()}")
        } catch (e: Exception) {
            Timber.e(e, "Unable to fetch GifCategoriesDTO class")
        }
        return null
    }
}
