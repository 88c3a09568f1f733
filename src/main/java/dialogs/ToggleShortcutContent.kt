package dialogs

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.apps.InstalledApp
import app.apps.HomeItem
import app.ui.badge.ShapeInfo
import app.longpress.AddShortcutDialog
import app.longpress.AppActionsCardContent
import app.longpress.AppIcon
import app.longpress.AppLongPressViewModel

/**
 * Dialog body for a pending item. Tapping the surrounding box and the dialog's own cancel callback
 * both clear the pending item (setAppSelected(false, item)).
 */
@Composable
internal fun ToggleShortcutContent(
    viewModel: AppLongPressViewModel,
    appItem: HomeItem,
    context: Activity,
    appInfo: InstalledApp,
    layoutConfig: ShapeInfo,
    onSuccess: (HomeItem) -> Unit
) {
    // Remembered so the same source survives recomposition.
    val interactionSource = remember { MutableInteractionSource() }

    // indication = null means a tap here shows no ripple, but still reaches the view model.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(
                interactionSource = interactionSource,
                indication = null
            ) { viewModel.setAppSelected(false, appItem) },
        contentAlignment = Alignment.Center
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppIcon(context, appInfo, shapeInfo = layoutConfig)
            // Fixed 20dp gap between the icon and the dialog content.
            Spacer(modifier = Modifier.height(20.dp))
            // The fourth argument reports the added item; it goes straight to onSuccess.
            AddShortcutDialog(context, appInfo, {
                viewModel.setAppSelected(false, appItem)
            }, { onSuccess(it) }, appItem)
            // The first commit's action card: app info, add or remove shortcut, uninstall.
            AppActionsCardContent(context, appInfo, appItem, viewModel) { viewModel.setAppSelected(false, appItem) }
        }
    }
}
