package com.drasator.tech.yahoo.ads.domain

import com.drasator.tech.yahoo.ads.data.RelatedSearches
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError

/**
 * An interface of callback functions which tell about the loading result.
 *
 * Pass it to RelatedSearchesLoader.load to receive the result of the loading operation.
 */
interface RelatedSearchesListener {
    /**
    * Callback method which is invoked when related searches have been loaded successfully.
    *
    * @param searches the response data containing the related searches
    */
    fun onResponseLoaded(searches: RelatedSearches)

    /**
     * Callback method which is invoked when related searches failed to load.
     *
     * @param error  The loading error code.
     * @param errorMessage A message explaining the error in detail
     */
    fun onResponseFailedToLoad(error: LoadAdError, errorMessage: String? = null)
}
