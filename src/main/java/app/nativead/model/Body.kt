/*
 * Wraps the single JSON key "E" as a private string, used by all three tracking-meta classes.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class Body(
    @SerializedName("E")
    private val e: String
)
