/*
 * Shared composable lambdas for conversation screens. One draws nothing, for slots that need a
 * value but show no content. The other draws the back-arrow icon in the theme's icon tint, with
 * "Back Icon" as its content description.
 */
package app.chat.screens

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.ui.theme.AppColors.IconTint as iconTint
import com.pelnevan.sms.R

object ConversationComposables {
    val placeholderComposable: @Composable () -> Unit = content@ {
        // NO-OP...
    }

    val backIconComposable: @Composable () -> Unit = content@ {
        Icon(
            painterResource(R.drawable.ic_arrow_back_black_24dp),
            "Back Icon",
            tint = iconTint
        )
    }
}
