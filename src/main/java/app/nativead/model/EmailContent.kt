/*
 * Carries an ad's display text: Gson sets the six public strings, while AdvertiserUrl and Title
 * stay private and typed Any, so Gson decides their runtime type.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class EmailContent(
    @SerializedName("AdvertiserUrl")
    private val advertiserUrl: Any,
    @SerializedName("Body")
    val body: String,
    @SerializedName("CTA")
    val cta: String,
    @SerializedName("From")
    val from: String,
    @SerializedName("Hotspot")
    val hotspot: String,
    @SerializedName("Keyword")
    val keyword: String,
    @SerializedName("Subject")
    val subject: String,
    @SerializedName("Title")
    private val title: Any
)
