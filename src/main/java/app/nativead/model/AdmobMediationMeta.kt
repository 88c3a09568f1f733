/*
 * Gson fills these three private fields by key; outside code cannot read them, yet equals and
 * toString include them.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class AdmobMediationMeta(
    @SerializedName("AdCount")
    private val adCount: Int,
    @SerializedName("AdmobResponseCode")
    private val admobResponseCode: Int,
    @SerializedName("IsAdmobMediation")
    private val isAdmobMediation: Boolean
)
