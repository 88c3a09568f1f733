/*
 * Flattens an interstitial ad into an Android Parcel and rebuilds it from one. The ad list is
 * written as a count followed by each element, then the two strings. The Creator reads the fields
 * back in exactly that order, so both sides must change together.
 */
package com.drasator.tech.yahoo.ads.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

/**
 * Interstitial ad data model
 * @property Ads List of keyword-based ads
 * @property AdUnitImpressionURL Impression tracking URL
 * @property AdUnitId Ad unit identifier
 */
@Serializable
data class InterstitialAd(
    val Ads: List<InterstitialKeywordAd>,
    val AdUnitImpressionURL: String?,
    val AdUnitId: String
) : Parcelable {
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The size prefix tells the reader how many elements to rebuild, including zero for an
        // empty list.
        out.writeInt(Ads.size)
        Ads.forEach { it.writeToParcel(out, flags) }
        out.writeString(AdUnitImpressionURL)
        out.writeString(AdUnitId)
    }
    
    companion object {
        /**
         * Exposes CREATOR as a static field, which is where Android looks for a Parcelable's
         * creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<InterstitialAd> = Creator()
    }
    
    class Creator : Parcelable.Creator<InterstitialAd> {
        override fun createFromParcel(parcel: Parcel): InterstitialAd {
            val adsSize = parcel.readInt()
            val ads = ArrayList<InterstitialKeywordAd>(adsSize)
            repeat(adsSize) {
                ads.add(parcelableCreator<InterstitialKeywordAd>().createFromParcel(parcel))
            }
            // Named arguments are evaluated in source order, so the impression URL is read before
            // the unit id, matching the write order.
            return InterstitialAd(
                Ads = ads,
                AdUnitImpressionURL = parcel.readString(),
                AdUnitId = parcel.readString()!!
            )
        }
        
        override fun newArray(size: Int): Array<InterstitialAd?> {
            return arrayOfNulls(size)
        }
    }
}
