package app.sms.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** Label of the SMS permission screen's request button. */
@Composable
fun defaultSmsButton() {
    Text("Set Default")
}
