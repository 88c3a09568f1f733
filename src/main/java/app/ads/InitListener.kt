package app.ads

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import logging.Logger2

/** What runs once the AppLovin SDK has initialised. */
enum class InitCallbacks {
    AFTER_INIT,
}

/** AppLovin initialisation listener; [id] tells the callers apart in the log. */
class InitListener(private val callbacks: InitCallbacks, private val id: Int) : AppLovinSdk.SdkInitializationListener {
    override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        Logger2.debug("AppLovin initialized ($callbacks, $id)")
    }
}
