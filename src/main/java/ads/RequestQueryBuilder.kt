/*
 * Builds a URL query fragment that describes the app, the user and the device for an ad request.
 * Values come from the user, product and resource lookups and the default locale. They are
 * collected into one map and then concatenated.
 */
package ads

import com.pelnevan.sms.AppConfiguration.Product
import com.pelnevan.sms.AppConfiguration.User
import com.pelnevan.sms.R
import resources.ResourceLoader
import java.net.URLEncoder
import java.util.Locale

object RequestQueryBuilder {

    fun buildRequestQuery(requestID: String): String {
        val params = mutableMapOf(
            "productid" to ResourceLoader.getString(R.string.strings_version),
            "uuid" to User.getClientUserClass().replace("-", ""),
            "userclass" to User.getUserClassCached(),
            "user_class_client" to User.getUserClass(),
            "user_class_server" to User.getDeviceId(),
            "user_language" to User.getDisplayLanguage2(),
            "country" to Locale.getDefault().displayCountry,
            "os_api_level" to User.DeviceInfo2.sdkVersion,
            "os_version" to User.DeviceInfo2.osVersion,
            "current_app_version" to "1.01.08",
            "original_app_version" to Product.getCachedVersionName(),
            "screen_width" to User.DeviceInfo2.getScreenWidth(),
            "screen_height" to User.DeviceInfo2.getScreenHeight(),
            "device" to User.DeviceInfo2.deviceName,
            "device_carrier" to User.DeviceInfo2.getCarrierName(),
        )

        // The placement id is added only when it is neither blank nor the literal text "null";
        // otherwise the query has no pair for it.
        val placementId = User.getPlacementId().takeIf { it != "null" && !it.isBlank() }
        placementId?.let { params[""] = it }

        // Every pair is written as "&key=value", so the result starts with "&"; values are URL-encoded.
        val builder = StringBuilder()
        for (entry in params.entries) {
            // mutableMapOf keeps insertion order, so pairs appear in the order listed above, with
            // the placement id last when present. Each value, whether number or text, goes through
            // toString before it is encoded.
            builder.append("&${entry.key}=${URLEncoder.encode(entry.value.toString(), "UTF-8")}")
        }
        return builder.toString()
    }
}
