/*
 * Groups the renditions of a GIF by their JSON format key, each as a nullable MediaDetail that
 * defaults to null. Only tinyGif and tinyGifTransparent are public, so these two are the only
 * formats that code outside the class can read.
 */
package gif.search

import com.google.gson.annotations.SerializedName

data class MediaFormats(
    @SerializedName("mp4") private val mp4: MediaDetail? = null,
    @SerializedName("gifpreview") private val gifPreview: MediaDetail? = null,
    @SerializedName("gif") private val gif: MediaDetail? = null,
    @SerializedName("tinygif") val tinyGif: MediaDetail? = null,
    @SerializedName("tinygif_transparent") val tinyGifTransparent: MediaDetail? = null,
    @SerializedName("tinygifpreview") private val tinyGifPreview: MediaDetail? = null,
    @SerializedName("nanogif_transparent") private val nanoGifTransparent: MediaDetail? = null,
    @SerializedName("nanogif") private val nanoGif: MediaDetail? = null,
    @SerializedName("nanogifpreview") private val nanoGifPreview: MediaDetail? = null
)
