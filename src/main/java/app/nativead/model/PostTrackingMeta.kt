/*
 * Gson fills this click URL, impression URL and Body from each ad's PostTrackingMeta key.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class PostTrackingMeta(
    @SerializedName("Body")
    private val body: Body,
    @SerializedName("ClickURL")
    private val clickUrl: String,
    @SerializedName("ImpressionURL")
    private val impressionUrl: String
)
