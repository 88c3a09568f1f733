/*
 * Supplies one reusable RowScope composable that shows "Close". Its explicit regular font family
 * and color override those in the theme's bodyLarge style, which still supplies the size.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.fonts.AppFonts
import app.theme.CloseButtonTextColor

object CloseTextButton {
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
            color = CloseButtonTextColor,
            fontFamily = AppFonts.regular,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
