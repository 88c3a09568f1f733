/*
 * Holds one page of GIF results plus a next-position string.
 */
package gif.search

import com.google.gson.annotations.SerializedName

data class GifContentDTO(
    @SerializedName("results") val results: List<GifResult> = emptyList(),
    @SerializedName("next") val next: String? = ""
)
