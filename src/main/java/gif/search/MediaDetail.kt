/*
 * Describes one rendition of a GIF read from JSON; only url is public, and the other fields stay
 * private.
 */
package gif.search

import com.google.gson.annotations.SerializedName

data class MediaDetail(
    @SerializedName("url") val url: String? = "",
    @SerializedName("duration") private val duration: Double? = 0.0,
    @SerializedName("preview") private val preview: String? = "",
    @SerializedName("dims") private val dims: List<Int>? = emptyList(),
    @SerializedName("size") private val size: Int? = 0
)
