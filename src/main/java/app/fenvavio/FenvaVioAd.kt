package app.fenvavio

import app.nativead.model.PostTrackingMeta
import com.google.gson.annotations.SerializedName

/**
 * Data class is a suggested search ad class from suggested search json.
 *
 * param adId the adId that has the id of the ad
 * param keyword the keyword of the ad.
 * param impressionUrl the impression url of the ad.
 * param clickUrl the click url of the ad.
 * param postTrackingMeta post tracking meta.
 *
 */

data class FenvaVioAd(

        @SerializedName("AdId")
        private val adId: Int,

        @SerializedName("Keyword")
        private val keyword: String,

        @SerializedName("ImpressionUrl")
        private val impressionUrl: String,

        @SerializedName("ClickUrl")
        private val clickUrl: String,

        @SerializedName("PostTrackingMeta")
        private val postTrackingMeta: PostTrackingMeta
)
