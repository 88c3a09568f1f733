/*
 * Holds the Gson-mapped "ShowAdMob" value, typed Any, so Gson picks its runtime type.
 */
package app.nativead.model

import com.google.gson.annotations.SerializedName

data class AdOptions(
    @SerializedName("ShowAdMob")
    private val showAdMob: Any
)
