/*
 * Retrofit keyword-block call: one suspend POST to the base URL's root with a request body the
 * caller builds.
 */
package com.pelnevan.sms.kw

import model.KeywordBlockResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The keyword-block endpoint (KeywordManager). */
interface KeywordService {
    @POST("/")
    suspend fun getKeywords(@Body body: RequestBody): Response<KeywordBlockResponse>
}
