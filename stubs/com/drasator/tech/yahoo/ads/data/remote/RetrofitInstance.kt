// Stand-in for the Yahoo ads network client (not served): no ad loads, so no tracking call is sent.
package com.drasator.tech.yahoo.ads.data.remote

import okhttp3.RequestBody

object RetrofitInstance {
    val adsApi = AdsApi()

    class AdsApi {
        suspend fun requestGETImpression(url: String) {}

        suspend fun requestPOSTImpression(url: String, body: RequestBody) {}
    }
}
