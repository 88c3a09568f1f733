/*
 * Draws the thumbs-up toggle icon, filled when the selected state is true and outlined otherwise,
 * tinted onPrimaryContainer. Unlike ThumbDownIcon, it applies no rotation.
 */
package app.faq

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ThumbUp
import androidx.compose.material.icons.outlined.ThumbUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class ThumbUpIcon(
    private val selected: State<Boolean>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(scope: RowScope) {
        // The drawable choice mirrors ThumbDownIcon.
        val drawable =
            if (selected.value) {
                Icons.Filled.ThumbUp

            } else {
                Icons.Outlined.ThumbUp
            }

        // No modifier is passed, so the icon keeps its default size and upright orientation. A
        // change to selected recomposes only this content.
        Icon(
            drawable,
            "Thumb up",
            tint = MaterialTheme.colorScheme.onPrimaryContainer
        )
    }
}
