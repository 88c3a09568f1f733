/*
 * Builds the common parameters sent with analytics events from resource strings, the User, Product
 * and DeviceInfo2 state, the default locale and the app configuration. It has two builders that
 * fill the same keys in the same order. baseParamsJson returns a JSONObject, adds
 * lastInboxCategory and threadCount, and logs its contents. baseParamsMap returns a HashMap of
 * strings and converts every test value to text. Both read the current global state on each call,
 * so the result reflects whatever has been set up before that call.
 */
package analytics

import com.pelnevan.sms.AppConfiguration
import com.pelnevan.sms.AppConfiguration.Product
import com.pelnevan.sms.AppConfiguration.User
import com.pelnevan.sms.AppConfiguration.User.DeviceInfo2
import app.main.EventBus
import logging.Logger2
import org.json.JSONException
import org.json.JSONObject
import resources.ResourceLoader
import java.util.HashMap
import java.util.Locale

/**
 * Base parameters sent along with analytics events.
 */
object BaseParams {

    /**
     * Base parameters (JSONObject)
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun baseParamsJson(): JSONObject {
        // Keys are filled in order, and a later put with the same key replaces the earlier value,
        // which matters for the test values added near the end.
        val param = JSONObject().apply {
            // ---------- App Info ----------
            put("productid", ResourceLoader.getString(2131952144))
            put("applicationId", "com.pelnevan.chatting.homescreen")
            put("appName", ResourceLoader.getString(2131951653))

            // ---------- User Info ----------
            put("uuid", User.getClientUserClass())
            put("userclass", User.getUserClassCached())
            put("UserPseudoId",  User.userIdState.value)
            put("clientGeneratedUserClass",  User.getUserClass())
            put("serverGeneratedUserClass",  User.getDeviceId())

            put("language", User.getDisplayLanguage2())
            put("country", Locale.getDefault().displayCountry)

            put("osApiLevel", DeviceInfo2.sdkVersion)
            put("osVersion", DeviceInfo2.osVersion)

            // ---------- App Version Info ----------
            put("appversion", "1.01.08")
            // The current version name and code are fixed literals, independent of the Product
            // state used for the install-time fields below.
            put("versionCode", "574")

            // ---------- Historical Info ----------
            put("installAppversion", Product.getCachedVersionName())
            put("installVersioncode", Product.originalVersionCodeState.value)

            // ---------- Device Info ----------
            put("screenWidth", DeviceInfo2.getScreenWidth())
            put("screenHeight", DeviceInfo2.getScreenHeight())

            put("device", DeviceInfo2.deviceName)
            put("deviceModel", DeviceInfo2.deviceModel)
            put("deviceProduct", DeviceInfo2.productName)
            put("deviceBrand", DeviceInfo2.brand)
            put("deviceManufacturer", DeviceInfo2.manufacturer)

            put("carrier", DeviceInfo2.getCarrierName())

            // ---------- Preferences ----------
            val fontSize = AppConfiguration.resources?.configuration?.fontScale
            // When resources or configuration is null, fontSize is null and toString yields the
            // text "null"; a scale of 1.15f becomes "1.15".
            put("userFontScale", fontSize.toString())
            put("lastInboxCategory", EventBus.inboxTitle)
            put("threadCount", User.threadCount)

            // Logged at this point, so the output shows only the keys added so far, without pubId,
            // test values or isDarkModeUser.
            Logger2.log("Base Params: $this")

            // ---------- Publisher & Test Variants ----------
            if (User.getPlacementId()!="null" && !User.getPlacementId().isBlank())
                // Added only when the placement id is neither blank nor the literal text "null",
                // so both "" and "null" leave pubId out.
                put("pubId", User.getPlacementId())

            User.Tests.testValues.let { test ->
                val keys = test.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Each test key is copied as it is, so a test named like a base key, for
                    // example "appName", replaces the base value set above.
                    put(key, test[key])
                }
            }

            // ---------- Dark Mode Check ----------
            val app = AppConfiguration.messengerApplication

            // isDarkModeUser is left out entirely when no application instance is available;
            // otherwise it holds the text form of User.isDarkMode.
            app?.let {
                put("isDarkModeUser", User.isDarkMode(it).toString())
            }

        }
        return param
    }

    /**
     * Base parameters (HashMap)
     */
    @JvmStatic
    fun baseParamsMap(): HashMap<String, String> {
        // Matches baseParamsJson key for key but has no lastInboxCategory or threadCount and does
        // no logging; a repeated key still overwrites the earlier value.
        return HashMap<String, String>().apply {
            // ---------- App Info ----------
            put("productid", ResourceLoader.getString(2131952144))
            put("applicationId", "com.pelnevan.chatting.homescreen")
            put("appName", ResourceLoader.getString(2131951653))

            // ---------- User Info ----------
            put("uuid", User.getClientUserClass())
            put("userclass", User.getUserClassCached())
            put("UserPseudoId",  User.userIdState.value)
            put("clientGeneratedUserClass", User.getUserClass())
            put("serverGeneratedUserClass",  User.getDeviceId())

            put("language", User.getDisplayLanguage2())
            put("country", Locale.getDefault().displayCountry)

            put("osApiLevel", DeviceInfo2.sdkVersion)
            put("osVersion", DeviceInfo2.osVersion)

            // ---------- App Version Info ----------
            put("appversion", "1.01.08")
            put("versionCode", "574")

            // ---------- Historical Info ----------
            put("installAppversion", Product.getCachedVersionName())
            put("installVersioncode", Product.originalVersionCodeState.value)

            // ---------- Device Info ----------
            put("screenWidth", DeviceInfo2.getScreenWidth())
            put("screenHeight", DeviceInfo2.getScreenHeight())

            put("device", DeviceInfo2.deviceName)
            put("deviceModel", DeviceInfo2.deviceModel)
            put("deviceProduct", DeviceInfo2.productName)
            put("deviceBrand", DeviceInfo2.brand)
            put("deviceManufacturer", DeviceInfo2.manufacturer)

            put("carrier", DeviceInfo2.getCarrierName())

            // ---------- Preferences ----------
            val fontSize = AppConfiguration.resources?.configuration?.fontScale
            // String concatenation gives the same text as toString in the JSON form, including
            // "null" when no font scale is available.
            put("userFontScale", "" + fontSize)

            // ---------- Publisher & Test Variants ----------
            if (User.getPlacementId()!="null" && !User.getPlacementId().isBlank())
                put("pubId", User.getPlacementId())

            User.Tests.testValues.let { test ->
                val keys = test.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    // Each value is converted with toString to fit the String map, so a numeric
                    // test value 3 is stored as "3".
                    put(key, test[key].toString())
                }
            }


            // ---------- Dark Mode Check ----------
            val app = AppConfiguration.messengerApplication

            app?.let {
                put("isDarkModeUser", User.isDarkMode(it).toString())
            }

        }
    }
}
