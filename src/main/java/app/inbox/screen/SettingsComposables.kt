/*
 * Provides the settings screen's top-bar pieces as composable lambdas: a bold title sized from the
 * theme's titleLarge, and a tinted back arrow icon.
 */
package app.inbox.screen

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import app.ui.theme.AppColors

object SettingsComposables {
    /**
     * Only titleLarge's font size is taken; FontWeight(700) is bold.
     */
    val settingsTitle: @Composable () -> Unit = {
        Text(
            "Settings",
            fontSize = MaterialTheme.typography.titleLarge.fontSize,
            fontWeight = FontWeight(700)
        )
    }
    /**
     * The tint comes from AppColors rather than the surrounding content colour.
     */
    val backIcon: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back Icon", tint = AppColors.IconTint)
    }
}
