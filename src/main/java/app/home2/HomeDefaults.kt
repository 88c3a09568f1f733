/*
 * Supplies a static composition local for the home screen view model; a read with no provider gets
 * one built from default values with version code 1.
 */
package app.home2

import androidx.compose.runtime.staticCompositionLocalOf
import app.drawer.DefaultValueProvider
import app.home.HomeScreenViewModel

val LocalHomeScreenViewModel = staticCompositionLocalOf {
  HomeScreenViewModel(
          DefaultValueProvider(
                  appVersionCode = 1
          )
  )
}
