/*
 * Sets a navigation argument to a nullable string type with a null default, so leaving it out of a
 * route gives null.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object NullableStringArgOther : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val navArgBuilder = p as NavArgumentBuilder
        navArgBuilder.type = NavType.Companion.StringType
        navArgBuilder.nullable = true
        navArgBuilder.defaultValue = null
        return Unit
    }
}
