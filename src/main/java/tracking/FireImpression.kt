/*
 * Reports one impression by sending impressionId through the shared EventService without blocking;
 * ImpressionCallback logs a failed call as an error, a 2xx reply as info and any other status as a
 * warning.
 */
package tracking

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import logging.Logger

class FireImpression(val impressionId: String) {
    fun fire() {
        // enqueue returns at once, so the outcome only reaches the log.
        EventServiceProvider.getEventService().fireImpression(impressionId).enqueue(ImpressionCallback())
    }

    class ImpressionCallback : Callback<ResponseBody> {
        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
            Logger.error(t)
        }

        override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
            if (response.isSuccessful) {
                Logger.info("Advertisement impression tracked successfully. Request: ${response.raw().request}")
            } else {
                Logger.warn("Advertisement impression tracking failed")
            }
        }
    }
}
