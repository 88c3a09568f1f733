/*
 * Draws the send icon from a drawable resource at 34 dp, tinted with the caller's color and
 * described as Send button.
 */
package app.sms.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import kotlin.jvm.internal.Lambda

/**
 * Send button icon
 */
internal class SendIconContent(private val tint: Color) : Lambda<Unit>(2), @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val modifier = Modifier.size(34.dp)
        Icon(painterResource(2131231359), "Send button", modifier, tint)
    }
}
