/*
 * Reacts to the all apps screen being shown or hidden by setting the shared allAppsHidden flag and
 * by storing or removing the default source preference. On hide it also navigates after a short
 * delay.
 */
package app.callbacks

import android.content.Context
import app.datastore.PreferenceKeys
import app.home.HomeScreen
import logging.Logger2
import app.longpress.NavigationListener
import app.main.PreferenceKeys.dataStore
import com.pelnevan.sms.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AllAppsCallback(private val context: Context) : NavigationListener {
  override fun navigateTo(source: String) {
    Callbacks.allAppsHidden = false
    Logger2.logger.log("All apps shown with source $source")
    dataStore?.setString(PreferenceKeys.appSetDefaultSource, "app_drawer_default_bar")
  }

  override fun onBack() {
    Logger2.logger.log("All apps hidden")
    Callbacks.allAppsHidden = true
    // After 50 ms on the main thread, screenShown picks the route. When false, it goes home
    // through HomeScreen; otherwise it uses the activity's forced navigation. Both casts need
    // context to be a MainActivity.
    CoroutineScope(Dispatchers.Main).launch {
      delay(50L)
      if (!Callbacks.screenShown) {
        HomeScreen.navigateHome(context as MainActivity, isDefault = false)
      } else {
        (context as MainActivity).navigateHomeFrom("ALL_APPS_FORCED")
      }
    }

    dataStore?.apply {
      CoroutineScope(Dispatchers.IO).launch { remove(PreferenceKeys.appSetDefaultSource) }
    }
  }
}
