/*
 * Declares an integer navigation argument that reads as -1 when no value is supplied.
 */
package conversation.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object IntNavArgBuilder: (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.IntType
        builder.defaultValue = -1
    }
}
