package app.faq

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * Content of the card for a question-answer pair, which can be expanded or collapsed.
 *
 * @param answer The answer text, displayed when the card is expanded.
 * @param onClick Callback of the question; not invoked by the content.
 * @param question The question text.
 * @param expanded State to control the expanded/collapsed state of the card.
 */
@Composable
fun ColumnScope.ExpandableQuestionCard(
    answer: String,
    onClick: () -> Unit,
    question: String,
    expanded: MutableState<Boolean>,
) {
    // Content is pinned to the top start, so when the height changes the question row stays in
    // place and the card grows downward.
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(12.dp),
        ) {
            // The question takes all width left by the icon through weight(1f), so the arrow stays
            // at the trailing edge however long the question is.
            Row(
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = question,
                    modifier =
                        Modifier
                            .weight(1f)
                            .padding(vertical = 8.dp),
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    fontWeight = FontWeight.Bold,
                )

                // The arrow reads the same state as the answer below, so it points up exactly when
                // the answer is shown.
                Icon(
                    imageVector =
                        if (expanded.value) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown,
                    contentDescription = "Expand card arrow",
                    tint = MaterialTheme.colorScheme.onSurface,
                )
            }
            // The answer is only composed while expanded. Collapsing removes it from the layout
            // instead of hiding it, and that change in height is what a caller can animate.
            if (expanded.value) {
                Text(
                    text = answer,
                    style = MaterialTheme.typography.bodyLarge,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
    }
}
