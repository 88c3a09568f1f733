/*
 * Retrofit declarations for the GIF provider's v1 REST API, each a suspend GET whose arguments
 * become the query parameters named in their annotations. Every call takes the API key, locale,
 * content filter and media filter, so callers supply them each time. Results come back wrapped in
 * Response, so an HTTP error status reaches the caller as a value rather than an exception.
 */
package com.pelnevan.sms.media.data

import gif.search.AutocompleteResponse
import gif.search.GifCategoriesDTO
import gif.search.GifContentDTO
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/** The GIF provider's REST endpoints (GifContentManager). */
interface GifContentService {
    @GET("v1/autocomplete")
    suspend fun autoCompleteSuggestions(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("key") key: String,
        @Query("locale") locale: String,
        @Query("contentfilter") contentFilter: String,
        @Query("media_filter") mediaFilter: String
    ): Response<AutocompleteResponse>

    /**
     * pos is nullable, and Retrofit leaves a null query parameter out of the URL, so a null
     * position sends no pos at all.
     */
    @GET("v1/search")
    suspend fun searchGifs(
        @Query("q") query: String,
        @Query("searchfilter") searchFilter: String,
        @Query("limit") limit: Int,
        @Query("key") key: String,
        @Query("locale") locale: String,
        @Query("contentfilter") contentFilter: String,
        @Query("media_filter") mediaFilter: String,
        @Query("pos") position: String?
    ): Response<GifContentDTO>

    @GET("v1/search_suggestions")
    suspend fun searchSuggestions(
        @Query("q") query: String,
        @Query("limit") limit: Int,
        @Query("key") key: String,
        @Query("locale") locale: String,
        @Query("contentfilter") contentFilter: String,
        @Query("media_filter") mediaFilter: String
    ): Response<AutocompleteResponse>

    /**
     * Takes the same optional pos as search, plus a random flag that is sent as true or false.
     */
    @GET("v1/trending")
    suspend fun getTrendingGifs(
        @Query("pos") position: String?,
        @Query("limit") limit: Int,
        @Query("key") key: String,
        @Query("locale") locale: String,
        @Query("contentfilter") contentFilter: String,
        @Query("media_filter") mediaFilter: String,
        @Query("searchfilter") searchFilter: String,
        @Query("random") random: Boolean
    ): Response<GifContentDTO>

    /**
     * Despite its name, this calls v1/categories and parses GifCategoriesDTO; type goes out as one
     * more query parameter.
     */
    @GET("v1/categories")
    suspend fun trendingSearches(
        @Query("limit") limit: Int,
        @Query("key") key: String,
        @Query("locale") locale: String,
        @Query("contentfilter") contentFilter: String,
        @Query("media_filter") mediaFilter: String,
        @Query("type") type: String
    ): Response<GifCategoriesDTO>
}
