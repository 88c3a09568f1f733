/*
 * Configures a navigation argument as a nullable string with a null default, so an omitted value
 * reads as null.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArgAlt : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val navArgBuilder = p as NavArgumentBuilder
        navArgBuilder.type = NavType.Companion.StringType
        navArgBuilder.nullable = true
        navArgBuilder.defaultValue = null
        return Unit
    }
}
