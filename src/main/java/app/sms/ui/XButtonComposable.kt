/*
 * Supplies one reusable composable that shows the Material filled Close icon, described as "X
 * Button" for accessibility.
 */
package app.sms.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object XButtonComposable {
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Close,
            contentDescription = "X Button",
        )
    }
}
