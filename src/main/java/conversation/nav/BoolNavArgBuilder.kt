/*
 * Sets a navigation argument's type to boolean and leaves its other settings untouched.
 */
package conversation.nav

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object BoolNavArgBuilder: (NavArgumentBuilder) -> Unit {

    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.BoolType
    }
}
