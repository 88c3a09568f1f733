// Stand-in for the Yahoo ads network client (not served): no ad loads (no fill), so no tracking call is sent
// and related searches never load.
package com.drasator.tech.yahoo.ads.data.remote

import com.drasator.tech.yahoo.ads.data.InterstitialAd
import com.drasator.tech.yahoo.ads.data.KeywordBlockAd
import com.drasator.tech.yahoo.ads.data.NativeAd
import com.drasator.tech.yahoo.ads.data.RelatedSearches
import java.io.IOException
import okhttp3.RequestBody

object RetrofitInstance {
    val adsApi = AdsApi()
    val relatedSearchApi = RelatedSearchApi()

    class AdsApi {
        suspend fun requestGETImpression(url: String) {}

        suspend fun requestPOSTImpression(url: String, body: RequestBody) {}

        // Each request throws IOException, the type a Retrofit suspend call throws when the
        // connection fails, rather than returning an empty result.
        suspend fun requestInterstitialAd(
            uid: String, v: String, pid: String, placementId: String, count: Int, params: Map<String, String>
        ): InterstitialAd = throw IOException("no fill")

        suspend fun requestKeywordBlockAd(
            uid: String, v: String, pid: String, placementId: String, count: Int, params: Map<String, String>
        ): KeywordBlockAd = throw IOException("no fill")

        suspend fun requestNativeAd(
            uid: String, v: String, pid: String, placementId: String, params: Map<String, String>
        ): NativeAd = throw IOException("no fill")
    }

    class RelatedSearchApi {
        suspend fun requestRelatedSearches(query: String): RelatedSearches = throw IOException("no fill")
    }
}
