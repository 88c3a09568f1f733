/*
 * Builds a Compose feedback screen where the user first taps Up or Down, then sees a form with
 * topic chips, a free-text field and a Send button. FeedbackScreen holds the up/down choice and
 * the snackbar host. It passes one of two chip lists to DetailFeedbackForm, which lays the chips
 * out through FeedbackChipRow, and FeedbackOptionChip draws each chip. Choices travel upward only
 * through callbacks: the chip row keeps its own highlighted value and reports each tap, and the
 * form's Send button calls back to the screen and then shows a snackbar on the screen's host.
 */
package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * Keeps one highlighted chip at a time: tapping a chip stores its text locally, each chip is then
 * redrawn against the new value, and the text is reported to the caller. The empty string means
 * nothing is chosen yet. Because chips match by text, two equal entries in items would light up
 * together.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FeedbackChipRow(
    items: List<String>,
    onSelected: (String) -> Unit
) {
    // Remembered across recompositions of this row, so the highlight survives redraws of the
    // parent but resets if the row leaves composition.
    val selected = remember { mutableStateOf("") }
    // FlowRow wraps chips onto new lines when they don't fit, with 8 dp between chips both across
    // and down.
    FlowRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items.forEach { text ->
            val isSelected = selected.value == text
            // The local highlight is set before the caller is told, and the caller hears every
            // tap, including a repeat tap on the chip that is already selected.
            FeedbackOptionChip(
                text = text,
                selected = isSelected,
                onSelect = {
                    selected.value = text
                    onSelected(text)
                }
            )
        }
    }
}

/**
 * Shows a title block, a scrollable set of option chips, a free-text field and a Send button for
 * one rating direction. The header and the chip list split the height left after the field and the
 * button in a 1:3 ratio. For example, 400 dp left over gives the header 100 dp and the chips 300
 * dp.
 */
@Composable
fun DetailFeedbackForm(
    snackbarHostState: SnackbarHostState,
    options: List<String>,
    isPositive: Boolean,
    title: String,
    subtitle: String,
    onSendClick: () -> Unit
) {
    // The scope is tied to this form's place in composition, and the Send handler needs it because
    // showSnackbar suspends until the snackbar is dismissed.
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Typed text is held as a TextFieldValue, so the cursor and selection are kept along with the
    // characters.
    val feedbackText = remember { mutableStateOf(TextFieldValue("")) }
    // Receives the latest chip text from the chip row and starts empty, the same no-selection
    // value the row uses.
    val someIssue = remember { mutableStateOf("") }
    // Read once per composition and reused for the field's text, cursor, underline and
    // placeholder, so all of them follow the theme's onSurface color, with the placeholder at 70%
    // opacity.
    val textColor = MaterialTheme.colorScheme.onSurface

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 18.dp,
                top = 36.dp,
                end = 18.dp,
                bottom = 18.dp
            )
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
        ) {
            Text(
                text = title,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colorScheme.onSurface,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )

            Text(
                text = subtitle,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp, bottom = 16.dp),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }

        // A lazy list with a single item lets the wrapped chips scroll when they need more than
        // their share of the height.
        LazyColumn(
            modifier = Modifier.weight(3f)
        ) {
            item {
                FeedbackChipRow(items = options) { selectedText ->
                    someIssue.value = selectedText
                }
            }
        }

        // Transparent containers let the card background show through, so only the underline,
        // drawn in the text color, marks the field.
        TextField(
            value = feedbackText.value,
            onValueChange = { feedbackText.value = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 18.dp),
            placeholder = {
                Text(
                    text = "Please explain in more detail...",
                    color = textColor.copy(alpha = 0.7f),
                    style = MaterialTheme.typography.labelLarge
                )
            },
            keyboardOptions = KeyboardOptions(capitalization = KeyboardCapitalization.Sentences),
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                unfocusedTextColor = textColor,
                focusedContainerColor = Color.Transparent,
                unfocusedContainerColor = Color.Transparent,
                cursorColor = textColor,
                focusedIndicatorColor = textColor,
                unfocusedIndicatorColor = textColor,
                focusedPlaceholderColor = textColor,
                unfocusedPlaceholderColor = textColor
            )
        )

        // Steps run in order: focus is cleared first, so the text field gives it up, then the
        // caller is told, and last the thank-you snackbar is queued on the host passed in by the
        // screen, which draws it in its own Scaffold.
        Button(
            onClick = {
                focusManager.clearFocus()
                onSendClick()
                scope.launch {
                    snackbarHostState.showSnackbar("Thank you for the feedback.")
                }
            },
            modifier = Modifier
                .padding(start = 18.dp, top = 8.dp, end = 18.dp, bottom = 24.dp)
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.primary,
                contentColor = MaterialTheme.colorScheme.onPrimary
            )
        ) { Text("Send") }
    }
}

/**
 * Draws one option as a filter chip whose container is full primaryContainer when selected and the
 * same color at 60% opacity otherwise. In each state the border takes the container's color, so it
 * blends into the chip fill.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackOptionChip(
    text: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    val selectedColor = MaterialTheme.colorScheme.primaryContainer
    val unselectedColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f)
    FilterChip(
        selected = selected,
        onClick = onSelect,
        label = {
            Text(
                text = text,
                modifier = Modifier.padding(12.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        },
        colors = FilterChipDefaults.filterChipColors(
            containerColor = unselectedColor,
            labelColor = MaterialTheme.colorScheme.onPrimaryContainer,
            selectedContainerColor = selectedColor,
            selectedLabelColor = MaterialTheme.colorScheme.onPrimaryContainer
        ),
        border = FilterChipDefaults.filterChipBorder(
            enabled = true,
            selected = selected,
            borderColor = if (selected) selectedColor else unselectedColor,
            selectedBorderColor = selectedColor
        )
    )
}

/**
 * Hosts the rating step and the follow-up form inside a Scaffold whose snackbar host is shared
 * with the form. The two chip lists differ only in the entries that suit a positive or a negative
 * rating, and the button tapped decides which list is shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedbackScreen(onBackClick: () -> Unit) {
    // Remembered so that the same host, and any snackbar it is showing, lasts across
    // recompositions of the screen.
    val snackbarHostState = remember { SnackbarHostState() }
    val upChips = arrayListOf(
        "Functionality",
        "Quick access",
        "Design",
        "Fast",
        "Easy to use",
        "Home screen layout",
        "News Content",
        "Other"
    )
    val downChips = arrayListOf(
        "Functionality",
        "Too Many Ads",
        "Design",
        "Too Slow",
        "Hard to use",
        "Home screen layout",
        "News Content",
        "Other"
    )
    // Uses the same selected and unselected pair as the chips, so the Up and Down buttons match
    // the chip styling.
    val selectedColor = MaterialTheme.colorScheme.primaryContainer
    val unselectedColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.6f)

    DisposableEffect(Unit) {
        onDispose { }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Feedback") },
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    titleContentColor = MaterialTheme.colorScheme.onSurface
                )
            )
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = MaterialTheme.colorScheme.surface
    ) {
        // The Scaffold's inner padding keeps the card clear of the top bar.
        Box(modifier = Modifier.padding(it)) {
            Column(
                modifier = Modifier
                    .padding(18.dp)
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.surfaceContainerHigh,
                        RoundedCornerShape(6.dp)
                    )
            ) {
                // Holds "up" or "down" once a rating button is tapped.
                val selectedButton = remember { mutableStateOf("") }
                // derivedStateOf turns each flag into a boolean that changes only when the
                // comparison result changes, not on every write to selectedButton.
                val isDownSelected = remember { derivedStateOf { selectedButton.value == "down" } }
                val isUpSelected = remember { derivedStateOf { selectedButton.value == "up" } }

                Text(
                    text = "Please leave feedback about your home screen experience",
                    modifier = Modifier.padding(18.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.bodyLarge
                )

                // Before any rating the row gets 18 dp above and below. Once either button is
                // chosen, the vertical padding drops to 0 so the form sits closer.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = 18.dp,
                            vertical = if (!isDownSelected.value && !isUpSelected.value) 18.dp else 0.dp
                        ),
                    horizontalArrangement = Arrangement.spacedBy(18.dp)
                ) {
                    // Tapping sets the shared value, and nothing on this screen sets it back to
                    // empty, so the rating can be switched but not cleared.
                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            selectedButton.value = "up"
                        },
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isUpSelected.value) selectedColor else unselectedColor,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    ) { Text("Up") }

                    // Only one of the two buttons is highlighted at a time because both read the
                    // same selectedButton value.
                    Button(
                        modifier = Modifier.weight(1f),
                        onClick = {
                            selectedButton.value = "down"
                        },
                        shape = RoundedCornerShape(20.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = if (isDownSelected.value) selectedColor else unselectedColor,
                            contentColor = MaterialTheme.colorScheme.onPrimaryContainer
                        )
                    ) { Text("Down") }
                }

                // The initial empty value matches neither branch, so no form appears until a
                // rating is picked. Each branch is its own call site, so switching between Up and
                // Down starts a new form whose typed text and chip choice begin empty.
                when (selectedButton.value) {
                    "up" -> {
                        // Sending leads to the same onBackClick that the top bar's back arrow
                        // uses.
                        DetailFeedbackForm(
                            snackbarHostState = snackbarHostState,
                            options = upChips,
                            isPositive = true,
                            title = "Happy to hear that!",
                            subtitle = "Tell us what do you like the most",
                            onSendClick = { onBackClick() }
                        )
                    }

                    "down" -> {
                        // Shares the snackbar host with the Up form and differs only in its chip
                        // list and wording.
                        DetailFeedbackForm(
                            snackbarHostState = snackbarHostState,
                            options = downChips,
                            isPositive = false,
                            title = "Sorry to hear that!",
                            subtitle = "Tell us how we can improve your experience",
                            onSendClick = { onBackClick() }
                        )
                    }
                }
            }
        }
    }
}
