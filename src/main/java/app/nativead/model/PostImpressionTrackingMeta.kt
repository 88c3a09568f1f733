/*
 * Private ImpressionURL and Body pair that Gson reads from each ad's PostImpressionTrackingMeta
 * object.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class PostImpressionTrackingMeta(
    @SerializedName("Body")
    private val body: Body,
    @SerializedName("ImpressionURL")
    private val impressionUrl: String
)
