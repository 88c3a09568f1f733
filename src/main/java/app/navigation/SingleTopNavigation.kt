/*
 * Navigation option that reuses the top destination rather than pushing a duplicate when the
 * routes match.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder

internal object SingleTopNavigation : (NavOptionsBuilder) -> Unit {
    override fun invoke(builder: NavOptionsBuilder) {
        builder.launchSingleTop = true
    }
}
