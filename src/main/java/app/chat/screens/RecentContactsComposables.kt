/*
 * Shares two composable lambdas for the recent contacts screen: the fixed title Recent Contacts,
 * in bold title-large type with the app title color, and a back arrow icon.
 */
package app.chat.screens

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import app.walkthrough.WalkthroughColors
import platform.builders.AppColors

internal object RecentContactsComposables {

    val recentContactsLambda: @Composable () -> Unit = {
        val appTypography = MaterialTheme.typography
        Text(
            text = "Recent Contacts",
            color = AppColors.titleColor,
            fontSize = appTypography.titleLarge.fontSize,
            fontWeight = FontWeight(700)
        )
    }

    /**
     * Same drawable, description and tint as the back icon in MediaPlayerComposables, so the two
     * screens look the same only while both copies stay in step.
     */
    val backIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_logo),
            contentDescription = "Back Icon",
            tint = WalkthroughColors.backIconTint
        )
    }
}
