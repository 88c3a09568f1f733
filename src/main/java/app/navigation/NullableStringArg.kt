/*
 * Makes a navigation argument an optional string, nullable with a null default, so a route that
 * omits it yields null.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArg : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val navArgBuilder = p as NavArgumentBuilder
        navArgBuilder.type = NavType.Companion.StringType
        navArgBuilder.nullable = true
        navArgBuilder.defaultValue = null
        return Unit
    }
}
