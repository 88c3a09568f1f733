/*
 * Wraps the tags list from a categories JSON response; it is empty by default.
 */
package gif.search

import com.google.gson.annotations.SerializedName

data class GifCategoriesDTO(
    @SerializedName("tags") val tags: List<CategoryTag>? = emptyList()
)
