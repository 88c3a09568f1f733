/*
 * Fetches related searches for a query through the related-search API and reports the result to a
 * RelatedSearchesListener, turning any thrown exception into one INTERNAL_ERROR failure callback.
 */
package com.drasator.tech.yahoo.ads.domain

import android.util.Log
import com.drasator.tech.yahoo.ads.data.RelatedSearches
import com.drasator.tech.yahoo.ads.data.remote.RetrofitInstance
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads related searches.
 */
object RelatedSearchesLoader {
    private const val TAG = "RelatedSearchesLoader"

    internal suspend fun requestRelatedSearches(query: String): RelatedSearches {
        return RetrofitInstance.relatedSearchApi.requestRelatedSearches(query)
    }

    /**
     * Makes a request to load related searches.
     *
     * @param query Query keyword.
     * @param listener The listener receiving the result responses.
     */
    suspend fun load(query: String, listener: RelatedSearchesListener) = withContext(Dispatchers.IO) {
        try {
            val fenvaVioAd = requestRelatedSearches(query)
            // Both callbacks run on the IO dispatcher, so a listener that touches views must
            // switch to the main thread itself.
            listener.onResponseLoaded(fenvaVioAd)
        } catch (e: Exception) {
            Log.e(TAG, e.toString())
            // A null exception message appears as the text null in this string.
            listener.onResponseFailedToLoad(LoadAdError.INTERNAL_ERROR,
                    "Failed to load related searches. Error message: ${e.message}")
        }
    }
}
