/*
 * Turns a callback-based ad loader into a producer of search results. Invoke starts a load for the
 * query, locale and request's ad unit, then suspends. Each listener callback sends a Success or
 * Error result into the same scope, so the collector sees whatever arrives until the channel
 * closes.
 */
package app.drawer

import com.drasator.tech.yahoo.ads.data.FenvaVioAd
import com.drasator.tech.yahoo.ads.domain.FenvaVioListener
import com.drasator.tech.yahoo.ads.domain.FenvaVioLoader
import com.drasator.tech.yahoo.ads.domain.model.LoadAdError
import app.longpress.SearchResult
import logging.Logger2
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class SuggestionProducer(
    private val query: String,
    private val request: SuggestionRequest,
    private val locale: String
) {
    suspend operator fun invoke(scope: ProducerScope<SearchResult<FenvaVioAd>>) {
        FenvaVioLoader.load(
            request.adUnit,
            locale,
            query,
            4,
            Listener(scope)
        )
        // Keeps the producer suspended so that later callbacks can still send; it resumes only
        // when the channel is closed or the collector cancels.
        scope.awaitClose()
    }

    class Listener(
        private val scope: ProducerScope<SearchResult<FenvaVioAd>>
    ) : FenvaVioListener {
        /**
         * Logs the error name and sends a generic Error; the placement id and extra string are not
         * used.
         */
        override fun onAdFailedToLoad(placementId: String, loadAdError: LoadAdError, s: String?) {
            Logger2.log("onAdFailedToLoad " + loadAdError.name)
            // trySend never suspends; if the channel is closed or cannot take the value, the
            // result is dropped.
            scope.trySend(
                SearchResult.Error(
                    Exception("Failed to load suggestions")
                )
            )
        }

        override fun onAdLoaded(ad: FenvaVioAd) {
            Logger2.log("onAdLoaded")
            scope.trySend(
                SearchResult.Success(ad)
            )
        }
    }
}
