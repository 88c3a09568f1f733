/*
 * Holds an optional post-click body and click URL, and can be serialized and passed as an Android
 * Parcelable.
 */
package com.drasator.tech.yahoo.ads.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PostClickTrackingMetaDto(
    val Body: BodyDto?,
    val ClickURL: String?
) : Parcelable
