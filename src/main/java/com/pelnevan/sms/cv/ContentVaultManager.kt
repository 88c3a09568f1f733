/*
 * Posts a JSON body of base parameters to a Retrofit service and returns the parsed vault
 * response. The object builds one OkHttp client on first access, with body-level logging and a
 * Gson converter, and every call to getContentVault reuses that service. Any failure becomes null.
 */
package com.pelnevan.sms.cv

import analytics.BaseParams
import com.pelnevan.sms.R
import dto.ContentVaultResponse
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.logging.HttpLoggingInterceptor
import resources.ResourceLoader
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ContentVaultManager {

    /**
     * Set in the object's initializer, so the first code that touches ContentVaultManager also
     * pays for the client and Retrofit setup.
     */
    private val service = initService()
    private fun initService(): ContentVaultService {
        val interceptor = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val client = OkHttpClient.Builder().apply {
            addInterceptor(interceptor)
        }.build()
        val retrofit = Retrofit.Builder().apply {
            // The host comes from a string resource read once here, so later resource changes
            // never reach this service.
            baseUrl("https://vault.${ResourceLoader.getString(R.string.ppc_host)}")
            client(client)
            addConverterFactory(GsonConverterFactory.create())
        }.build()
        return retrofit.create(ContentVaultService::class.java)
    }

    /**
     * Fetches the content vault for the given type and offset.
     * @return the response body, or null if the request fails.
     */
    suspend fun getContentVault(contentType: Int, offset:Int): ContentVaultResponse? {
        return try {
            val requestMap = BaseParams.baseParamsJson()
            val requestJsonString = requestMap.toString()
            val requestBody = requestJsonString.toRequestBody("application/json".toMediaType())
            val response = service.fetchContentVault(contentType,offset, requestBody)
            // isSuccessful covers 2xx codes. A 2xx reply with no body still returns null, so
            // callers cannot tell it apart from a failed request.
            if (response.isSuccessful) {
                val contentDTO = response.body()
                timber.log.Timber.d("Received ContentDTO class-> $contentDTO")
                contentDTO
            } else {
                timber.log.Timber.e("Unable to fetch ContentDTO: ${response.errorBody()?.string()}")
                null
            }
        } catch (e: Exception) {
            timber.log.Timber.e(e, "Unable to fetch ContentDTO class")
            null
        }
    }
}
