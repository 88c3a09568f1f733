/*
 * Private ClickURL and Body pair that Gson reads from each ad's PostClickTrackingMeta object.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class PostClickTrackingMeta(
    @SerializedName("Body")
    private val body: Body,
    @SerializedName("ClickURL")
    private val clickUrl: String
)
