/*
 * Holds reusable composable lambdas for a recycle bin menu: its title, an options title, a back
 * arrow icon, two empty slots and delete and restore labels.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.theme.AppBackgroundColor
import app.ui.theme.AppColors
import app.ui.theme.Danger

object MenuComposables {
    val recycleBinTitle: @Composable () -> Unit = {
        Text("Recycle Bin")
    }
    val backLabel: @Composable () -> Unit = {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
    /**
     * Empty content for slots that must be filled but should show nothing.
     */
    val noContent: @Composable () -> Unit = {}
    val noContentAlt: @Composable () -> Unit = {}
    val optionsTitle: @Composable () -> Unit = {
        Text("Options")
    }
    /**
     * RowScope receivers let these labels fill slots typed as row content, such as Material3
     * Button content.
     */
    val deleteLabel: @Composable RowScope.() -> Unit = {
        Text("Delete", color = AppColors.Danger)
    }
    val restoreLabel: @Composable RowScope.() -> Unit = {
        Text("Restore", color = AppColors.AppBackgroundColor)
    }
}
