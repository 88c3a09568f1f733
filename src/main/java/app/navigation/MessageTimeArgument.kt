/*
 * Declares message_time as a nullable string argument; when the chat route omits it, the
 * destination receives null.
 */
package app.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

internal object MessageTimeArgument : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type         = NavType.StringType
        builder.nullable     = true
        builder.defaultValue = null
    }
}
