/*
 * Renders GIF search results as a two-column lazy grid inside a padded box, optionally covered by
 * a dark loading overlay. The constructor captures all state, flags and callbacks, and invoking
 * the instance with the outer content padding builds the layout. Grid rows come in a fixed order:
 * an optional full-width header, then result cells only when neither footer nor divider is
 * requested, then either a progress row or an empty filler row, then an optional divider. The
 * flags are independent, so several of these rows can appear together, and the overlay is drawn
 * after the grid so it sits above it.
 */
package app.media.gif

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.media.gif2.MediaPage
import app.search.ui.capitalizeWords
import app.walkthrough.ThemeColors
import attachment.Attachment
import gif.search.GifResult

/**
 * Every property is a val, so a different layout needs a new instance; searchState is still read
 * during composition, so query edits update the progress text.
 */
internal class SearchResultsContent(
    private val lazyState: LazyGridState,
    private val isLoading: Boolean,
    private val hasHeader: Boolean,
    private val hasFooter: Boolean,
    private val showDivider: Boolean,
    private val pagingItems: LazyPagingItems<GifResult>,
    private val isEmpty: Boolean,
    private val itemKeyFunction: (Any) -> Any,
    private val columnCount: Int,
    private val onItemClick: (Attachment) -> Unit,
    private val layoutState: MediaPage,
    private val searchState: MutableState<TextFieldValue>,
) {
    @Composable
    internal operator fun invoke(contentPadding: PaddingValues) {
        // The caller's contentPadding is applied here, outside the grid's own 16dp padding, so
        // both the grid and the overlay stay within it.
        Box(
            modifier = Modifier.fillMaxSize().padding(contentPadding),
        ) {
            // The grid always has two columns; columnCount is only forwarded to the header and
            // item composables, so changing it does not change this grid's column layout.
            LazyVerticalGrid(
                state = lazyState,
                columns = GridCells.Fixed(2),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                content = {
                    // Header
                    if (hasHeader) {
                        // The header spans maxLineSpan, so in this two-column grid it takes a
                        // whole row before any result cell.
                        item(
                            span = { GridItemSpan(maxLineSpan) }
                        ) {
                            EmptyStateContent(
                                columnCount = columnCount,
                                itemKeyFunction = itemKeyFunction
                            )
                        }
                    }

                    // Content items - regular span (1 column each)
                    if (!hasFooter && !showDivider) {
                        // This block is skipped whenever hasFooter or showDivider is true, so with
                        // hasFooter set no result cells appear even if itemCount is 40; otherwise
                        // one cell is emitted per counted paging item.
                        items(
                            count = pagingItems.itemCount
                        ) { index ->
                            GifItemsContent(
                                onItemClick = onItemClick,
                                itemKeyFunction = itemKeyFunction,
                                pagingItems = pagingItems,
                                layoutState = layoutState,
                                columnCount = columnCount
                            )
                        }
                    }

                    // Progress and search text, or an empty filler row
                    if (isEmpty || hasFooter) {
                        // Taken when isEmpty or hasFooter is true; for example isEmpty true with
                        // hasFooter false still shows this progress row and not the filler.
                        item(
                            span = { GridItemSpan(maxLineSpan) }
                        ) {
                            // The fixed 200dp height keeps the row the same size whether or not
                            // the search text is shown below the spinner.
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(200.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                CircularProgressIndicator(
                                    color = ThemeColors.loader
                                )
                                // isBlank treats empty and whitespace-only queries alike, so
                                // either shows the spinner alone with no label.
                                if (!searchState.value.text.isBlank()) {
                                    Spacer(modifier = Modifier.size(12.dp))
                                    // For the query cat, the label is "Searching for ", then the
                                    // capitalizeWords result, then " ...".
                                    Text(
                                        text = "Searching for " + searchState.value.text
                                            .capitalizeWords() + " ...",
                                        color = ThemeColors.accent,
                                        fontSize = MaterialTheme.typography.titleMedium.fontSize,
                                        textAlign = TextAlign.Center,
                                    )
                                }

                            }
                        }
                    } else {
                        // When neither isEmpty nor hasFooter holds, an empty full-width row takes
                        // the place of the progress row.
                        item(
                            span = ItemLongKeyFunction,
                        ) {
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth(),
                            )
                        }
                    }
                    if (showDivider) {
                        // Added after every other row, so when it is shown the divider is the last
                        // item in the grid.
                        item(
                            span = ItemLongKeyFunctionAlt
                        ) {
                            HorizontalDivider(Modifier.padding(horizontal = 16.dp))
                        }
                    }
                }
            )
            // As a later child of the outer Box, the overlay draws above the grid, and its 0.9
            // alpha black fill hides most of the grid beneath.
            if (isLoading) {
                // Radial loading indicator over the content area
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(
                            Color.Black.copy(alpha = 0.9f),
                            RectangleShape
                        ),
                ) {
                    // The spinner is centred in the overlay at 80dp with an 8dp stroke, larger
                    // than the one in the progress row.
                    CircularProgressIndicator(
                        modifier = Modifier
                            .size(80.dp) // Bigger size
                            .align(Alignment.Center),
                        color = ThemeColors.accent,
                        strokeWidth = 8.dp
                    )
                }
            }
        }
    }
}
