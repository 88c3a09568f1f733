package app.fenvavio

import com.google.gson.annotations.SerializedName

/**
 * Data class is a wrapper contains ad list that represents the JSON data fetched.
 *
 * param ads the ad list that get from json.
 *
 */
data class FenvaVioDTO(
        @SerializedName("Ads")
        private val ads: MutableList<FenvaVioAd>
)
