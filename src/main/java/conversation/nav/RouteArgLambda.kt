/*
 * Declares a nullable string navigation argument whose default is the value given at construction,
 * which may itself be null.
 */
package conversation.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

class RouteArgLambda(
    private val defaultValue: String?,
) : (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        builder.nullable = true
        builder.defaultValue = defaultValue
    }
}
