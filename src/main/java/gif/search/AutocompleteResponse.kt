package gif.search

import com.google.gson.annotations.SerializedName

/** Suggested search terms. */
data class AutocompleteResponse(
    @SerializedName("results") val suggestions: List<String>? = emptyList()
)
