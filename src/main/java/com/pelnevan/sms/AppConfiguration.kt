package com.pelnevan.sms

import analytics.AbTest
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.telephony.TelephonyManager
import androidx.compose.runtime.mutableStateOf
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.pelnevan.sms.core.di.MessengerApplication
import app.datastore.PreferenceKeys
import java.net.URLEncoder
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import org.json.JSONObject
import app.main.PreferenceKeys.appConfigClientUserClassKey
import app.main.PreferenceKeys.appConfigOriginalVersionCodeKey
import app.main.PreferenceKeys.appConfigOriginalVersionNameKey
import app.main.PreferenceKeys.appConfigServerUserClassKey
import app.main.PreferenceKeys.dataStore
import app.main.PreferenceKeys.isDefaultLauncherKey
import app.main.PreferenceKeys.pubIdKey
import resources.ResourceLoader

object AppConfiguration {

    var messengerApplication: MessengerApplication? = null
    var firebaseAnalytics: FirebaseAnalytics? = null

    var facebookAppEventsLogger: AppEventsLogger? = null

    /**
     * 12 hours expressed in milliseconds, 43,200,000.
     */
    val cacheTtlMillis: Long = TimeUnit.HOURS.toMillis(12)

    var telephonyManager: TelephonyManager? = null

    /**
     * Runs only while no logger exists, and does nothing until messengerApplication is set. The
     * app is activated before the logger is created.
     */
    fun initAppEventsLogger() {
        if (facebookAppEventsLogger == null) {
            messengerApplication?.let { r ->
                Logger.d("Initializing App Events Logger")
                AppEventsLogger.Companion.activateApp(r)
                facebookAppEventsLogger = AppEventsLogger.newLogger(r)
            }
        }
    }


    var resources: Resources? = null

    object Product {
        val originalVersionCodeState = mutableStateOf("")
        val originalVersionNameState = mutableStateOf("")
        /** Whether the AppLovin MAX SDK may serve ads; longer keywords are then allowed. */
        var isMaxSdkAuthorized = false

        /**
         * Retrieves the cached original version code from the dataStore.
         * @return The cached version code as a String.
         */
        suspend fun getOriginalVersionCode(): String =
            dataStore?.getString(appConfigOriginalVersionCodeKey)?.firstOrNull().toString()

        suspend fun getOriginalVersionName(): String =
            dataStore?.getString(appConfigOriginalVersionNameKey)?.firstOrNull().toString()

        fun getCachedVersionName(): String {
            return originalVersionNameState.value
        }

        object Search {
            fun buildSearchUrl(query: String, placementId: String?, searchSource: String): String {
                val base: String =
                    "https://" + "search." + ResourceLoader.getString(R.string.search_base_domain)
                val productId = ResourceLoader.getString(R.string.strings_version)
                val uuid = User.getClientUserClass()
                val userClass = User.getUserClassCached()
                val originalAppVersion = getCachedVersionName()
                val originalVersionCode = originalVersionCodeState.value

                // The query is URL-encoded; the IDs are appended as given. A null placementId becomes the text
                // "null". Before Product.setUp and the user-class states are filled, those
                // parameters are sent empty.
                return buildString {
                    append(base)
                    append("/search?query=${URLEncoder.encode(query, "UTF-8")}")
                    append("&productId=$productId")
                    append("&uuid=$uuid")
                    append("&userClass=$userClass")
                    append("&placementId=$placementId")
                    // These literals equal the defaults that setUp stores. On an install whose
                    // first run is this build, appVersion and originalAppVersion therefore agree.
                    append("&appVersion=1.01.08&versionCode=574")
                    append("&originalAppVersion=$originalAppVersion")
                    append("&originalVersionCode=$originalVersionCode")
                    append("&searchSource=$searchSource")
                    // searchSource is sent twice, under its full name and as "ss".
                    append("&ss=$searchSource")
                }
            }
        }


        suspend fun setUp() {
            coroutineScope {
                // setStringIfNotPresent keeps any value already stored, so the original version
                // recorded on an earlier install survives upgrades.
                dataStore?.setStringIfNotPresent(
                    appConfigOriginalVersionCodeKey,
                    "574"
                )
                dataStore?.setStringIfNotPresent(
                    appConfigOriginalVersionNameKey,
                    "1.01.08"
                )
                delay(200)
                // The states stay "" until these reads finish, after the 200 ms pause.
                originalVersionCodeState.value = getOriginalVersionCode()
                originalVersionNameState.value = getOriginalVersionName()
            }
        }
    }


    object User {

        val clientUserClassState = mutableStateOf("")
        val userClassState = mutableStateOf("")

        val deviceIdState = mutableStateOf("")

        val placementIdState = mutableStateOf("")
        val userIdState = mutableStateOf("")

        fun isDarkMode(context: Context): Boolean {
            // uiMode also carries the UI type bits, so only the night bits are compared. NO and
            // UNDEFINED both give false.
            return (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) ==
                    Configuration.UI_MODE_NIGHT_YES
        }


        /**
         * Retrieves the cached user id from the dataStore.
         * @return The cached user id as a String.
         */
        suspend fun getUserId(): String {
            return dataStore?.getString(pubIdKey)?.firstOrNull().toString()
        }


        /**
         * Retrieves the cached client generated user class from the dataStore.
         * @return The cached user class as a String.
         */
        suspend fun getClientGeneratedUserClass(): String {
            return dataStore?.getString(appConfigClientUserClassKey)?.firstOrNull().toString()
        }

        /**
         * Returns the cached user class.
         * @return The user class as a String.
         */
        fun getUserClass(): String {
            // This returns the same state as getUserClassCached.
            return userClassState.value
        }


        fun getClientUserClass(): String {
            return clientUserClassState.value
        }

        fun getUserClassCached(): String {
            return userClassState.value
        }

        suspend fun getUserClassFromServer(): String {
            return dataStore?.getString(appConfigServerUserClassKey)?.firstOrNull().toString()
        }


        suspend fun getUuid(): String {
            // Waits at most 1000 ms. On timeout the result is null and the caller receives the
            // string "null".
            val uuidFromFirebase = withTimeoutOrNull(1000) { //Timeouts if it takes more than 1s
                Firebase.analytics.appInstanceId.await()
            }
            uuidFromFirebase?.let {
                Logger.d("UUID: $it")
            }

            return uuidFromFirebase.toString()
        }

        fun getDeviceId(): String {
            return deviceIdState.value
        }

        fun getPlacementId(): String {
            return placementIdState.value
        }

        suspend fun getDefaultLauncherStatus(): Boolean {
            // This gives false when dataStore is null.
            return dataStore?.observeKey(isDefaultLauncherKey)?.first() ?: false
        }

        suspend fun getDefaultLauncherSource(): String {
            return dataStore?.getString(PreferenceKeys.appSetDefaultSource)?.firstOrNull().toString()
        }

        suspend fun isDefaultLauncher(): Boolean {
            return dataStore?.observeKey(PreferenceKeys.isSecondDefaultLauncherScreenSeen)?.first()
                ?: false
        }




        var defaultLauncherStatusCache = -1

        /**
         * The number of message threads, set by SmsMessageReceiver; null (left out of the base
         * params) until it has counted.
         */
        var threadCount: Int? = null

        fun getDisplayLanguage2(): String {
            return Locale.getDefault().displayLanguage
        }


        object Tests {

            var testValues: JSONObject = JSONObject()

            /**
             * Retrieves the value of each test key and puts it into [json].
             * @param testKeys The list of test keys to retrieve values for.
             * @param context The context to use for retrieving test values.
             * @param json The JSONObject that receives the test keys and their values.
             */
            suspend fun getTestValues(
                testKeys: List<String>,
                context: Context,
                json: JSONObject,
            ) {
                coroutineScope {
                    // Keys are handled in list order. JSONObject.put replaces an earlier entry, so
                    // a repeated key keeps its last value.
                    testKeys.forEach { testKey ->
                        val testValue =
                            if (testKey == "widget_test") {
                                AbTest.getTestValueOldUserBase(context, testKey)
                            } else {
                                AbTest.getTestValue(context, testKey)
                            }
                        json.put(testKey, testValue)
                    }
                }
            }
        }


        object DeviceInfo2 {
            /**
             * These are read once, when DeviceInfo2 is first accessed.
             */
            val osVersion: String = Build.VERSION.RELEASE
            val sdkVersion: String = Build.VERSION.SDK_INT.toString()
            val deviceName = Build.DEVICE
            val manufacturer = Build.MANUFACTURER
            val brand = Build.BRAND
            val deviceModel = Build.MODEL
            val productName = Build.PRODUCT

            fun getCarrierName(): String {
                // This returns "null" until telephonyManager is assigned.
                return telephonyManager?.networkOperatorName.toString()
            }

            fun getScreenHeight(): String {
                // This returns "null" while resources is unset.
                return resources?.displayMetrics?.heightPixels.toString()
            }
            fun getScreenWidth(): String {
                return resources?.displayMetrics?.widthPixels.toString()
            }
        }
    }

    /** Counts read by the ad requests; openCount is the number of stored messages. */
    object Counters {
        var openCount = 0
    }


}
