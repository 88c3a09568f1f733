/*
 * Runs one of four click handlers, chosen by kind, on a target and an argument whose types depend
 * on that kind. Kind 0 sends the home pager to its default page. Kind 1 hides a dialog and runs a
 * callback. Kind 2 clears an app's selection. Any other kind asks the system to delete the target
 * context's own package and then runs the argument callback.
 */
package app.home

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ClickAction(
    private val kind: Int,
    private val target: Any?,
    private val argument: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                HomeScreenDefaults.lastSwipeSource = target as String
                val screen = argument as HomeScreen
                val builder = screen.pagerHolder
                // Animating needs all three pager parts. If any of them is still null, the view
                // model navigates home in its own scope instead.
                if (builder.verticalPagerState != null && builder.horizontalPagerState != null && builder.scope != null) {
                    builder.animateToPage(HomeScreenDefaults.defaultPageIndex, 0)
                } else {
                    val owner = screen.homeMainViewModel
                    owner.viewModelScope.launch { owner.navigateToHome() }
                }
                Unit
            }
            1 -> {
                (argument as MutableState<Boolean>).value = false
                Analytics.logClick("appkit_app_drawer_default_nag_popup_dialog_clicked_primary_action")
                (target as () -> Any?).invoke()
                Unit
            }
            2 -> {
                (target as AppLongPressViewModel).setAppSelected(false, argument as HomeItem)
                Unit
            }
            else -> {
                val intent =
                    Intent().apply {
                        action = "android.intent.action.DELETE"
                        flags = 268435456
                        data = Uri.parse("package:" + (target as Context).getPackageName())
                    }
                (target as Context).startActivity(intent)
                (argument as () -> Any?).invoke()
                Unit
            }
        }
    }
}
