/*
 * Lays out one option card per (label, subtitle) pair that issueMap holds for selectedState's
 * current key, each marked selected when selectedItems contains its label. Every tap runs
 * ListItemAction type 0, which toggles that label in the same selectedItems list.
 */
package app.base

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun AnimatedVisibilityScope.CategoryList(
    selectedState: MutableState<String>,
    selectedItems: MutableList<String>,
) {
    Column(
        modifier = Modifier.fillMaxWidth().animateContentSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A key missing from issueMap gives an empty column instead of an error.
        val items = issueMap[selectedState.value] ?: emptyList()
        for ((label, subtitle) in items) {
            SurveyOptionCard(
                label,
                subtitle,
                selected = selectedItems.contains(label),
                onEvent = ListItemAction(selectedItems, label, 0)
            )
        }
    }
}
