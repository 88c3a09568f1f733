/*
 * Shows a back button in an IconButton, remembering its click handler per onBackClick and taking
 * its icon from SettingsDialogComposables.
 */
package app.faq

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.base.SettingsDialogComposables

@Composable
fun BackIconButton(
    onBackClick: () -> Unit,
) {
    IconButton(
        onClick = remember(onBackClick) { { onBackClick() } },
        content = SettingsDialogComposables.backIconContent,
    )
}
