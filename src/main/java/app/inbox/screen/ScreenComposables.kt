/*
 * Holds reusable composable lambdas for the user menu top bar: a bold title and a close icon.
 * Because they are stored values, callers can pass the same lambda instance directly as a slot,
 * such as a TopAppBar title or IconButton content.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppColors
import app.ui.theme.scaledDp
import app.ui.util.dimension
import com.pelnevan.sms.ScreenSize

object ScreenComposables {

    /**
     * Title shown in the user menu top bar.
     */
    val inboxSuiteTitle: @Composable () -> Unit = {
        Text(
            text = "Inbox Suite",
            fontSize = MaterialTheme.typography.titleLarge.fontSize,
            fontWeight = FontWeight(700)
        )
    }

    /**
     * Close icon, sized by the device's screen size class.
     */
    val closeIconContent: @Composable () -> Unit = {
        val sizeClass = ScreenSize.sizeClass()
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Close Icon",
            modifier = Modifier.size(
                scaledDp(
                    when (sizeClass) {
                        -1 -> dimension(22)
                        // Size classes -1 and 1 give the same 22 as the else fallback, so class 0
                        // or any unknown class also gets that size. Only classes 2, 3 and 4 make
                        // the icon larger; for example, class 3 yields scaledDp(dimension(28)).
                        1 -> dimension(22)
                        2 -> dimension(26)
                        3 -> dimension(28)
                        4 -> dimension(30)
                        else -> dimension(22)
                    }
                )
            ),
            tint = AppColors.IconTint
        )
    }
}
