/*
 * Compose building blocks for a web search bar, grouped in one object. SearchField is the live,
 * editable variant: the caller owns the query text and focus, gets each edit and focus change
 * through callbacks, and receives onSearch when the keyboard's search action fires. SearchPrompt,
 * SearchButton and the two PlaceholderText overloads draw non-editable look-alikes with the same
 * fixed prompt text. SearchContainer places either SearchPrompt or SearchButton, chosen by a
 * PillStyle, inside a frame painted with a four-colour gradient from accentColors, and derives the
 * collapsed flag it passes to SearchPrompt from those same colours.
 */
package app.search2

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.style.PillStyle
import app.theme.accentColors

/**
 * Holds no fields of its own; every member is a composable function, and any state lives in the
 * caller or in Compose's remembered animation state.
 */
object SearchComponents {

    /**
     * Controlled text field: it shows query exactly as given and keeps no copy of edits, so the
     * caller must feed each onTextChanged value back into query or typing will appear to do
     * nothing. focusRequester lets the caller move focus here, and onFocusChanged reports each
     * gain or loss of focus. containerColor fills the field whether it is focused, unfocused or
     * disabled.
     */
    @Composable
    fun SearchField(
        query: String,
        focusRequester: FocusRequester,
        onTextChanged: (String) -> Unit,
        onFocusChanged: (Boolean) -> Unit,
        containerColor: Color = Color.Black.copy(alpha = 0.7f),
        enabled: Boolean,
        showVoiceSearch: Boolean,
        horizontalPadding: Int,
        cornerRadius: Int = 28,
        onSearch: () -> Unit,
        onVoiceSearch: () -> Unit
    ) {
        // The animated padding and corner radius are only applied while this is true
        val animationEnabled by remember { derivedStateOf { true } }
        // A change to horizontalPadding slides to the new value over 300 ms instead of jumping,
        // for example from 16.dp down to 0.dp, recomposing with each value in between.
        val animatedPadding by animateDpAsState(
            targetValue = horizontalPadding.dp,
            animationSpec = tween(durationMillis = 300),
            label = "background color animation"
        )
        // Uses the same 300 ms tween as the padding, so padding and rounding settle together when
        // both targets change in the same recomposition.
        val animatedCornerRadius by animateDpAsState(
            targetValue = cornerRadius.dp,
            animationSpec = tween(durationMillis = 300),
            label = "corner radius animation"
        )
        // The animated padding is applied to both start and end, so the field stays centred as it
        // grows or shrinks; the top offset is a fixed 24.dp.
        TextField(
            value = query,
            onValueChange = { onTextChanged(it) },
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = if (animationEnabled) animatedPadding else horizontalPadding.dp,
                    top = 24.dp,
                    end = if (animationEnabled) animatedPadding else horizontalPadding.dp
                )
                .focusRequester(focusRequester)
                .onFocusChanged { onFocusChanged(it.isFocused) },
            enabled = enabled,
            placeholder = { Text(text = "Search the Web") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = "search") },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Clearing goes through onTextChanged with an empty string rather than local
                    // state, so once the caller's query is empty this branch gives way to the
                    // voice button if showVoiceSearch is set, or to no trailing icon.
                    IconButton(onClick = { onTextChanged("") }) {
                        Icon(Icons.Default.Close, contentDescription = "clear")
                    }
                } else if (showVoiceSearch) {
                    // Reached only when query is empty and showVoiceSearch is true; the tap is
                    // forwarded straight to onVoiceSearch.
                    IconButton(onClick = onVoiceSearch) {
                        Icon(painterResource(2131231371), contentDescription = "voice search")
                    }
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch() }),
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(if (animationEnabled) animatedCornerRadius else cornerRadius.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = Color.White,
                unfocusedTextColor = Color.White,
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                disabledContainerColor = containerColor,
                cursorColor = Color.White,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

    /**
     * Non-editable prompt bar. isUpdating decides whether a separate voice button sits to the
     * right of the bar; isCollapsed matters only in that case and picks the colours of that
     * button.
     */
    @Composable
    fun SearchPrompt(
        isUpdating: Boolean,
        isCollapsed: Boolean
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the bar all the width left after the optional spacer and voice
            // button; RoundedCornerShape(60) is a percentage of the size, which yields pill-shaped
            // ends at this 56.dp height.
            Row(
                modifier = Modifier
                    .weight(1f)
                    .height(56.dp)
                    .clip(RoundedCornerShape(60))
                    .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                    .padding(horizontal = 16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "search",
                    modifier = Modifier.alpha(0.7f).size(22.dp),
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                )
                // Without the voice button the text fills the rest of the bar; with it the text
                // keeps its natural width.
                val textModifier = Modifier.padding(start = 12.dp, end = 12.dp)
                Text(
                    text = "Search the Web",
                    modifier = if (!isUpdating) textModifier.fillMaxWidth() else textModifier,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 18.sp
                )
            }
            // Separate pill-shaped voice search button next to the bar
            if (isUpdating) {
                Spacer(Modifier.width(8.dp))
                val painter = painterResource(2131231371)
                // Collapsed, the button blends with the bar using surfaceContainerLowest and an
                // onSurfaceVariant tint; otherwise it stands out with primaryContainer and
                // onPrimaryContainer.
                val tint = if (isCollapsed) MaterialTheme.colorScheme.onSurfaceVariant else MaterialTheme.colorScheme.onPrimaryContainer
                val background = if (isCollapsed) MaterialTheme.colorScheme.surfaceContainerLowest else MaterialTheme.colorScheme.primaryContainer
                // The 56.dp height matches the bar; clipping the 77 by 56 dp box to CircleShape
                // gives a stadium outline, and the inner padding of 24 by 16 dp leaves a 29 by 24
                // dp area for the icon.
                Image(
                    painter = painter,
                    contentDescription = "voice search",
                    modifier = Modifier
                        .size(77.dp, 56.dp)
                        .clip(CircleShape)
                        .background(background)
                        .clickable { }
                        .padding(horizontal = 24.dp, vertical = 16.dp),
                    colorFilter = ColorFilter.tint(tint)
                )
            }
        }
    }

    /**
     * Single-bar variant: with isUpdating the voice button sits inside the bar rather than beside
     * it, and it is drawn in primary container colours in every case, since there is no collapsed
     * flag.
     */
    @Composable
    fun SearchButton(isUpdating: Boolean) {
        // SpaceBetween spreads the children across the bar; once the weighted spacer is present it
        // takes the free space, so the voice button sits against the end padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .clip(RoundedCornerShape(60))
                .background(MaterialTheme.colorScheme.surfaceContainerLowest)
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                imageVector = Icons.Default.Search,
                contentDescription = "search",
                modifier = Modifier.alpha(0.7f).size(22.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // In a Row, a fillMaxWidth child would take all remaining width and squeeze out
            // anything after it, so the text only fills the width when no voice button follows.
            val textModifier = Modifier.padding(start = 12.dp, end = 12.dp)
            Text(
                text = "Search the Web",
                modifier = if (!isUpdating) textModifier.fillMaxWidth() else textModifier,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                fontSize = 18.sp
            )
            // Round voice search button at the end of the bar
            if (isUpdating) {
                Spacer(Modifier.weight(1f))
                val painter = painterResource(2131231371)
                val tint = MaterialTheme.colorScheme.onPrimaryContainer
                // A 36.dp circle with 8.dp inner padding leaves a 20 by 20 dp area for the icon.
                Image(
                    painter = painter,
                    contentDescription = "voice search",
                    modifier = Modifier
                        .size(36.dp)
                        .clip(CircleShape)
                        .background(MaterialTheme.colorScheme.primaryContainer)
                        .clickable { }
                        .padding(8.dp),
                    colorFilter = ColorFilter.tint(tint)
                )
            }
        }
    }

    /**
     * Disabled, empty TextField that only shows the placeholder: onValueChange ignores input and
     * the cursor is transparent. Unlike SearchField, start and end padding are set separately in
     * dp, and the corners are fixed at 16.dp.
     */
    @Composable
    fun PlaceholderText(containerColor: Color, textColor: Color, startPadding: Int, endPadding: Int) {
        TextField(
            value = "",
            onValueChange = { },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = startPadding.dp, top = 24.dp, end = endPadding.dp),
            enabled = false,
            placeholder = { Text(text = "Search the Web") },
            leadingIcon = { Icon(Icons.Default.Search, contentDescription = "search") },
            singleLine = true,
            maxLines = 1,
            shape = RoundedCornerShape(16.dp),
            colors = TextFieldDefaults.colors(
                focusedTextColor = textColor,
                focusedContainerColor = containerColor,
                unfocusedContainerColor = containerColor,
                disabledContainerColor = containerColor,
                cursorColor = Color.Transparent,
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )
    }

    /**
     * Convenience overload that pads 22 dp on both sides.
     */
    @Composable
    fun PlaceholderText(containerColor: Color, textColor: Color) {
        PlaceholderText(containerColor, textColor, 22, 22)
    }

    /**
     * The frame clips to a pill outline, paints the gradient, then pads 8.dp inward, so a strip of
     * gradient shows around the inner bar on every side.
     */
    @Composable
    fun SearchContainer(
        isUpdating: Boolean,
        style: PillStyle,
        contentPadding: PaddingValues = PaddingValues(0.dp)
    ) {
        // isSingleLLM is true when the first and fourth accent colours differ; it is passed to
        // SearchPrompt as isCollapsed, so equal end colours give the expanded, primary-coloured
        // voice button.
        val isSingleLLM = accentColors().first.color != accentColors().fourth.color

        // Gradient stops run from the first to the fourth accent colour, in that order.
        val aiColors = listOf(
            accentColors().first.color,
            accentColors().second.color,
            accentColors().third.color,
            accentColors().fourth.color
        )

        // The coordinates are fixed pixels, not fractions of the box: the gradient runs upward to
        // the right from (0, 400) to (1000, 0), and past those points the edge colours are held,
        // so on a box wider than 1000 px the right part shows the fourth colour flat.
        val brush = Brush.linearGradient(
            colors = aiColors,
            start = Offset(0f, 400f),
            end = Offset(1000f, 0f)
        )

        // Gradient frame around the search bar
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(60))
                .background(brush)
                .padding(8.dp)
                .clickable { }
        ) {
            // PILL gives the two-part prompt with the voice button beside the bar; DEFAULT gives
            // the single bar with the button inside it.
            when (style) {
                PillStyle.PILL -> {
                    SearchPrompt(isUpdating, isSingleLLM)
                }
                PillStyle.DEFAULT -> {
                    SearchButton(isUpdating)
                }
            }
        }
    }
}
