/*
 * Declares a Retrofit suspending GET that fetches the remote configuration for a given product id.
 */
package com.pelnevan.sms.ads.remoteconfig

import app.remoteconfig.CSHSRemoteConfig
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface RemoteConfigService {
    @GET("/GlobalConfig")
    suspend fun getCSMSRemoteConfigStatus(@Query("productId") productId: Int): Response<CSHSRemoteConfig>
}
