/*
 * Result of a search: Success carries a possibly null FenvaVioAd, and Error carries the exception.
 */
package app.longpress

import com.drasator.tech.yahoo.ads.data.FenvaVioAd

sealed interface SearchResult<out T> {
    data class Success<out T>(val data: FenvaVioAd?) : SearchResult<T>
    data class Error(val exception: Exception) : SearchResult<Nothing>
}
