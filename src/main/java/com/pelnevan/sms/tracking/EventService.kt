package com.pelnevan.sms.tracking

import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/**
 * The event server's API. Tracking builds it on "https://event.<baseDomain>" and posts each event
 * there as a JSON body; EventServiceProvider builds it on a placeholder base URL, so an impression
 * is fired at the full URL it is given.
 */
interface EventService {
    @POST("/")
    fun trackEvent(@Body body: RequestBody): Call<ResponseBody>

    @GET
    fun fireImpression(@Url impressionUrl: String): Call<ResponseBody>
}
