/*
 * Builds the search engine settings page: a scaffold with a back bar and a rounded card listing
 * every SearchEngine as a label with a radio button. The current choice lives in a saveable
 * MutableState seeded from the preferences provided through LocalSearchEnginePreferences. Tapping
 * a radio runs a SaveEngineAction that writes that same state, persists the engine and logs the
 * event, so the radio group recomposes at once without rereading storage.
 */
package app.faq

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.core.LocalSearchEnginePreferences

/**
 * One row of the list: the label takes all leftover width through weight, pushing the radio button
 * to the trailing edge. Only the radio button is clickable; tapping the text does nothing.
 */
@Composable
fun SearchEngineItem(
    text: String,
    selected: Boolean,
    onSelect: () -> Unit
) {
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier
                .weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.labelLarge
            )
        // Selected and unselected colors are both primaryContainer, so the checked state shows
        // only through the radio's inner dot, not its color.
        RadioButton(
            selected = selected,
            onClick = onSelect,
            colors = RadioButtonDefaults.colors(
                selectedColor = MaterialTheme.colorScheme.primaryContainer,
                unselectedColor = MaterialTheme.colorScheme.primaryContainer
            )
        )
    }

}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SearchEngineScreen(onBackClick: () -> Unit) {
    val context = LocalContext.current
    DisposableEffect(Unit) {
        onDispose { }
    }
    // Read from a CompositionLocal, so the instance is whatever an ancestor provided; the screen
    // creates none of its own.
    val preferences = LocalSearchEnginePreferences.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(text = "Search engine") },
                navigationIcon = {
                    IconButton(onClick = { onBackClick() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(
                    containerColor = MaterialTheme.colorScheme.surface,
                    scrolledContainerColor = MaterialTheme.colorScheme.surface
                )
            )
        },
        containerColor = MaterialTheme.colorScheme.surface
    ) { innerPadding ->

        Box(modifier = Modifier.padding(innerPadding)) {
            val engines = SearchEngine.entries.toList()
            // rememberSaveable keeps the selection across recreation such as rotation; storage is
            // read only on first composition, and later changes arrive through SaveEngineAction
            // writing this state.
            val selectedState =
                rememberSaveable { mutableStateOf(preferences.getSavedEngine(context)) }
            Column(
                modifier = Modifier
                    .padding(
                        horizontal = 10.dp, vertical = 8.dp
                    )
                    .fillMaxWidth()
                    .background(
                        MaterialTheme.colorScheme.surfaceContainerHigh,
                        RoundedCornerShape(6)
                    )
            ) {
                // Rows follow enum declaration order: Yahoo, Google, DuckDuckGo.
                engines.forEach { engine ->
                    Row(
                        modifier = Modifier.padding(start = 12.dp, end = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        SearchEngineItem(
                            text = engine.value,
                            selected = selectedState.value == engine,
                            onSelect = remember(selectedState, engine, preferences, context) {
                                SaveEngineAction(selectedState, engine, preferences, context)
                            }
                        )
                    }
                }
            }
        }
    }
}
