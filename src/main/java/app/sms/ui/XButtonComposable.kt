package app.sms.ui

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

object XButtonComposable {
    val instance: @Composable () -> Unit = {
        Icon(
            imageVector = k0.f_2.a(),
            contentDescription = "X Button",
        )
    }
}
