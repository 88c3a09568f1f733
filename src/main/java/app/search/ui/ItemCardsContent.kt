/*
 * Lays out a centred horizontal row of app shortcuts, each an icon above its name. A tap on any
 * column reports that app through eventRef.onItemClick. Every column shares the caller's
 * interaction source and shows no press indication.
 */
package app.search.ui

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.apps.InstalledApp
import app.ui.badge.BadgeModel

@Composable
internal fun ColumnScope.ItemCardsContent(
    items: List<InstalledApp>,
    interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource,
    eventRef: SearchHistoryEventRef,
    context: Context
) {
    // The row is centred on both axes inside 16dp of padding on every side.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // forEachIndexed supplies the index needed to leave out the gap after the final item.
        items.forEachIndexed { index, app ->
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { eventRef.onItemClick(app) }
                    ),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon is 54 when IconSizing.large is set and 50 otherwise. It goes into
                // BadgeModel along with the label colour.
                val iconSize = if (IconSizing.large) 54 else 50
                val labelColor = Color.DarkGray
                // The context must be an Activity, otherwise this cast throws a
                // ClassCastException.
                AppIcon(context as Activity, app, BadgeModel(null, iconSize, labelColor))
                Spacer(modifier = Modifier.height(6.dp))
                // The label uses the theme's bodyLarge font size with the same dark grey as the
                // badge.
                Text(
                    text = app.appName,
                    color = labelColor,
                    fontSize = MaterialTheme.typography.bodyLarge.fontSize
                )
            }
            // Gap between items, none after the last one
            if (index != items.lastIndex) {
                // The fixed 28dp spacing separates neighbouring columns.
                Spacer(modifier = Modifier.width(28.dp))
            }
        }
    }
}
