/*
 * Holds one GIF result as read by Gson, with each field mapped to its JSON key through
 * @SerializedName. Only mediaFormats is public, so other code reaches the media only through it.
 */
package gif.search

import com.google.gson.annotations.SerializedName

data class GifResult(
    @SerializedName("id") private val id: String? = "",
    @SerializedName("title") private val title: String? = "",
    @SerializedName("media_formats") val mediaFormats: MediaFormats? = null,
    @SerializedName("created") private val created: Double? = null,
    @SerializedName("content_description") private val contentDescription : String? = "",
    @SerializedName("itemurl") private val itemUrl : String? = "",
    @SerializedName("url") private val url: String? = "",
    @SerializedName("tags") private val tags : List<String>? = emptyList(),
    @SerializedName("flags") private val flags : List<String>? = tags,
    @SerializedName("hasaudio") private val hasAudio: Boolean? = false,
    @SerializedName("content_description_source") private val contentDescriptionSource : String? = ""
)
