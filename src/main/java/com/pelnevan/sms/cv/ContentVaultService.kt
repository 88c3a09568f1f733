/*
 * Retrofit declaration of the content-vault call: a suspend POST to the base URL's root that
 * carries a caller-built body and sends contentType and offset as query parameters.
 */
package com.pelnevan.sms.cv

import dto.ContentVaultResponse
import okhttp3.RequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/** The content-vault endpoint (ContentVaultManager). */
interface ContentVaultService {
    @POST("/")
    suspend fun fetchContentVault(
        @Query("contentType") contentType: Int,
        @Query("offset") offset: Int,
        @Body body: RequestBody
    ): Response<ContentVaultResponse>
}
