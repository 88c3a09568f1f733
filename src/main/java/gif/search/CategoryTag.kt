/*
 * Holds one category tag parsed from JSON; any field missing from the JSON stays null.
 */
package gif.search

import com.google.gson.annotations.SerializedName

data class CategoryTag(
    @SerializedName("searchterm") val searchTerm: String? = null,
    @SerializedName("image") val url: String? = null,
    @SerializedName("name") val name: String? = null
)
