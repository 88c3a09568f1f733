/*
 * Holds one instance of each navigation and event listener, plus two shared visibility flags that
 * those listeners read and write. register builds every listener with the given context and
 * registers it with CallbackRegistry. Calling it again replaces the stored instances and registers
 * fresh ones.
 */
package app.callbacks

import android.content.Context
import app.longpress.CallbackRegistry

object Callbacks {
  var screenVisibilityCallback: ScreenVisibilityCallback? = null
  var homeSearchCallback: HomeSearchLauncher? = null
  var slideDownPanelCallback: SlideDownPanelCallback? = null
  var appKitCallback: AppKitBreadcrumbListener? = null
  var allAppsCallback: AllAppsCallback? = null
  var tierListener: NoOpTierListener? = null

  // Set while the screen handled by ScreenVisibilityCallback is shown.
  var screenShown = false

  // Set while the all apps screen is hidden.
  var allAppsHidden = false

  /**
   * Several listeners cast this context to MainActivity, so it must be that activity.
   */
  fun register(context: Context) {
    tierListener = NoOpTierListener()
    CallbackRegistry.register(tierListener!!)

    screenVisibilityCallback = ScreenVisibilityCallback(context)
    CallbackRegistry.register(screenVisibilityCallback!!)

    homeSearchCallback = HomeSearchLauncher(context)
    CallbackRegistry.register(homeSearchCallback!!)

    slideDownPanelCallback = SlideDownPanelCallback(context)
    CallbackRegistry.register(slideDownPanelCallback!!)

    allAppsCallback = AllAppsCallback(context)
    CallbackRegistry.register(allAppsCallback!!)

    appKitCallback = AppKitBreadcrumbListener()
    CallbackRegistry.register(appKitCallback!!)
  }
}
