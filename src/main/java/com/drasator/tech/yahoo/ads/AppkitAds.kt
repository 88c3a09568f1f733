/*
 * Holds process-wide SDK configuration: three domain URLs, request parameters, a product id and an
 * optional event callback, all set by initialize. Initialization stores every argument first and
 * then reports success or a single failure reason to the listener. isSdkInitialized applies the
 * same blank checks to the stored values. getUid reads or creates a random id in private shared
 * preferences and caches it in memory.
 */
package com.drasator.tech.yahoo.ads

import android.content.Context
import com.drasator.tech.yahoo.ads.domain.model.InitializationError
import com.drasator.tech.yahoo.ads.events.EventCallback
import java.util.UUID

object AppkitAds {

    internal var adsDomainUrl: String = ""
    internal var fenvaVioDomainUrl: String = ""
    internal var yahooSearchDomainUrl: String = ""
    internal var requestParameters: Map<String, String> = mapOf()
    var productId: String = ""
        private set

    private var uid: String = ""

    internal var eventCallback: EventCallback? = null

    // Returns the stored install id, creating and saving a new one when none is stored yet.
    fun getUid(context: Context): String {
        val sharedPrefs = context.getSharedPreferences(".appKitPrefs", Context.MODE_PRIVATE)
        // A missing or blank stored value counts as absent and leads to a new random UUID being
        // saved.
        val appKitUid = sharedPrefs.getString("appkitUid", "") ?: ""
        val uid = if (appKitUid.isBlank()) {
            val newUid = UUID.randomUUID().toString()
            val edit = sharedPrefs.edit()
            edit.putString("appkitUid", newUid)
            edit.apply()
            newUid
        } else appKitUid

        // The in-memory copy is refreshed only by calls to getUid.
        AppkitAds.uid = uid
        return uid
    }

    fun getVersion(): String = "1.1.0-beta-1"

    fun initialize(
        adsDomain: String,
        fenvaVioDomain: String,
        yahooSearchDomain: String,
        productId: String,
        params: Map<String, String> = mapOf(),
        listener: InitializationListener,
        eventCallback: EventCallback? = null,
    ) {
        // Values are stored before validation, so a failed call still replaces the earlier
        // configuration and leaves isSdkInitialized returning false.
        this.adsDomainUrl = adsDomain
        this.fenvaVioDomainUrl = fenvaVioDomain
        this.yahooSearchDomainUrl = yahooSearchDomain
        this.requestParameters = params
        this.productId = productId

        this.eventCallback = eventCallback

        // Domains are checked before the product id: with a blank domain and a blank product id,
        // only EMPTY_DOMAIN is reported.
        if (adsDomain.isBlank() || fenvaVioDomain.isBlank() || yahooSearchDomain.isBlank()) {
            listener.onInitializationFailed(InitializationError.EMPTY_DOMAIN)
        } else if (productId.isBlank()) {
            listener.onInitializationFailed(InitializationError.EMPTY_PRODUCT_ID)
        } else {
            listener.onInitializationComplete()
        }
    }

    fun isSdkInitialized(): Boolean {
        return !adsDomainUrl.isBlank() &&
            !fenvaVioDomainUrl.isBlank() &&
            !yahooSearchDomainUrl.isBlank() &&
            !productId.isBlank()
    }

    fun unregisterEventCallback() {
        eventCallback = null
    }
}
