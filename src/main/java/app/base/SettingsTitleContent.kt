/*
 * Draws the bold white, single-line "settings" title across the full width at the theme's
 * titleLarge font size. The text comes from ResourceLoader.
 */
package app.base

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavController
import com.pelnevan.sms.AppConfiguration
import com.pelnevan.sms.R
import resources.ResourceLoader

/**
 * The settings title reacts only to a double tap, which hands the NavController to
 * InformationCenterClickAction.
 */
@Composable
internal fun SettingsTitleContent(interactionSource: MutableInteractionSource, onPrimaryEvent: NavController) {
    // combinedClickable still needs an onClick, so the empty UnitProvider fills it. With
    // indication null no ripple is drawn, though the caller's interaction source still receives
    // the press interactions. InformationCenterClickAction is built anew on each recomposition
    // with the NavController.
    Text(
        text = ResourceLoader.getString(R.string.settings),
        modifier = Modifier
            .fillMaxWidth(1f)
            .combinedClickable(
                interactionSource = interactionSource,
                indication = null,
                onDoubleClick = InformationCenterClickAction(onPrimaryEvent),
                onClick = UnitProvider
            ),
        color = Color.White,
        fontSize = MaterialTheme.typography.titleLarge.fontSize,
        fontWeight = FontWeight.Bold,
        maxLines = 1
    )
}
