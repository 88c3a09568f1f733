/*
 * Declares a Retrofit suspending POST to the native ad endpoint that sends a count query parameter
 * and a raw request body built by the caller.
 */
package com.pelnevan.sms.ads.yahoo

import app.nativead.model.YahooNativeDTO
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface YahooNativeService {
    @POST("/ad/native")
    suspend fun fetchYahooNative(
        @Query("count") count: Int,
        @Body body: RequestBody
    ): Response<YahooNativeDTO>
}
