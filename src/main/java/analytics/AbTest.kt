package analytics

import android.content.Context
import androidx.core.content.edit
import com.pelnevan.sms.AppConfiguration
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger2

/**
 * Assigns one variant per test name and stores it in "preferences_store", so a user keeps that
 * variant across calls.
 */
object AbTest {
    /**
     * Keeps insertion order. Tests missing here have no candidates, so lookups for them return
     * "None".
     */
    val testValues = LinkedHashMap<String, List<String>>()
    /**
     * Serializes getTestValueOldUserBase so overlapping calls can't store different variants.
     */
    val mutex = Mutex()

    object InboxInterstitialTest {
        val values = listOf("control", "test")
    }

    object ToastLengthTest {
        val values = listOf("long")
    }

    object WidgetTest {
        val values = listOf("bk_widget")
    }

    object OptionDesignTest {
        val values = listOf("option_2_design")
    }

    init {
        testValues["inbox_interstitial_fcap_test"] = InboxInterstitialTest.values
        testValues["widget_test"] = WidgetTest.values
        testValues["toast_length_test"] = ToastLengthTest.values
    }

    fun getTestValue(context: Context, testName: String): String {
        val prefs = context.getSharedPreferences("preferences_store", 0)

        // Default value is "None"
        var testVariable = prefs.getString(testName, "None") ?: "None"

        // If the value is still "None", randomly select one of the test's values
        if (testVariable == "None") {
            val testValues = testValues[testName]

            // An unregistered test skips selection and returns "None" without storing anything.
            testValues?.let {
                // Drawn only once; later calls read back the stored value.
                testVariable = testValues.random()
                // Persist selected value, so it can be read back in the future
                prefs.edit {
                    putString(testName, testVariable)
                }
            }
        }

        return testVariable
    }

    suspend fun getTestValueOldUserBase(context: Context, testName: String): String {
        mutex.withLock {
            val prefsStore = PrefsStore()
            prefsStore.prefs = context.getSharedPreferences("preferences_store", 0)
            // Default value is "None"
            var testVariable = prefsStore.prefs.getString(testName, "None") ?: "None"
            Logger2.instance.log("mira testVariable: $testVariable, testName: $testName")
            // Stored legacy values "new" and "base" are always rewritten as "bk_widget" and saved.
            when (testVariable) {
                "None" -> {
                    // If the value is still "None", pick one of the test's values
                    val testValues = testValues[testName]
                    Logger2.instance.log("mira testValues: $testValues, testName: $testName")
                    testValues?.let {
                        Logger2.instance.log("mira originalVersionName: ${AppConfiguration.Product.getOriginalVersionName()}, versionName: 1.01.08")
                        // An empty original version name marks the user as new or updated.
                        val isNewOrUpdateUser = AppConfiguration.Product.getOriginalVersionName().isEmpty()
                        if (isNewOrUpdateUser) {
                            // Wait briefly, then check whether a value was stored in the meantime
                            delay(500)
                            // Re-read after the 500 ms delay, so a value stored in the meantime is
                            // kept instead of replaced.
                            val testVariable1 = prefsStore.prefs.getString(testName, "None") ?: "None"
                            if (testVariable1 == "None") {
                                testVariable = legacyUserTestValue(prefsStore, testName, testValues)
                            } else if (testVariable1 == "new" || testVariable1 == "base") {
                                testVariable = "bk_widget"
                                prefsStore.saveString(testName, testVariable)
                            } else {
                                testVariable = testVariable1
                            }
                        } else {
                            testVariable = legacyUserTestValue(prefsStore, testName, testValues)
                        }
                    }
                }
                "new", "base" -> {
                    // Else if it is old value of "new", "base", replace it as new value "bk_widget"
                    testVariable = "bk_widget"
                    // Persist selected value, so it can be read back in the future
                    prefsStore.saveString(testName, testVariable)
                }
                else -> testVariable
            }

            return testVariable
        }
    }

    /**
     * Stores and returns the first candidate; testValues must be non-empty, or first() throws.
     */
    private suspend fun legacyUserTestValue(
        prefsStore: PrefsStore,
        testName: String,
        testValues: List<String>
    ): String {
        val testVariable: String
        Logger2.instance.log("mira originalVersionName: ${AppConfiguration.Product.getOriginalVersionName()}, versionName: 1.01.08")
        if (AppConfiguration.Product.getOriginalVersionName() != "1.01.08") {
            testVariable = testValues.first()
            Logger2.instance.log("mira getTestValueOldUserBase: Using first test value for $testVariable")
        } else {
            testVariable = testValues.first()
            Logger2.instance.log("mira getTestValueOldUserBase: Using random test value for $testVariable")
        }
        // Persist selected value, so it can be read back in the future
        prefsStore.saveString(testName, testVariable)
        return testVariable
    }
}
