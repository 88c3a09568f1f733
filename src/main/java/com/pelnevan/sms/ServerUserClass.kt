/*
 * Exposes one Retrofit service, built when the object is first accessed, that fetches a user's
 * class by uuid. Gson turns the JSON reply into User, and OkHttp logs each exchange.
 */
package com.pelnevan.sms

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import resources.ResourceLoader
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

object ServerUserClass {
    interface UserClassService {
        @GET("/api/getuserclass")
        fun fetchUserClass(@Query("uuid") uuid: String): Call<User>
    }

    data class User(val uuid: String? = null, val userclass: String? = null)

    val api: UserClassService = run {
        val logging = HttpLoggingInterceptor().apply {
            level = HttpLoggingInterceptor.Level.BODY
        }
        val client = OkHttpClient.Builder().addInterceptor(logging).build()
        /**
         * The endpoint path begins with a slash, so it resolves against the host root and replaces
         * any path in the base URL.
         */
        Retrofit.Builder()
            .baseUrl("https://config." + ResourceLoader.getString(R.string.START_FIREBASEASYNC_URL2))
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(UserClassService::class.java)
    }
}
