package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.chat.ContactRow
import app.theme.CloseButtonTextColor

object CloseTextButton {
    /**
     * RowScope receiver lets this fill a button's row content slot. Explicit color and fontFamily
     * override bodyLarge's.
     */
    val instance: @Composable RowScope.() -> Unit = {
        Text(
            text = "Close",
            color = CloseButtonTextColor,
            fontFamily = ContactRow.primaryTextStyle,
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
