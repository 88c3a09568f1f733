/*
 * Shows an icon button with the shared back icon that finishes the hosting activity when the
 * context is a ComponentActivity.
 */
package app.base

import android.content.Context
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun BackButtonContent(context: Context) {
    IconButton(
        onClick = FinishActivityAction(context),
        modifier = Modifier,
        content = SettingsDialogComposables.backIconContent
    )
}
