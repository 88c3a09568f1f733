/*
 * Compose UI for a chat message's action menu and its reaction controls. MessageItem builds a list
 * of option composables for a message, draws them in a rounded column with dividers between them,
 * reports its position through setActionMenuBottom and applies an alpha layer based on isDisabled.
 * ReactionButton is a single labelled row with an icon that also logs an analytics event.
 * ReactionPicker shows a fixed row of reaction strings and passes the tapped one to its callback.
 */
package app.chat

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.conversation.action.ConversationItem
import app.messages.model.DateSeparatorItem
import platform.builders.AppColors
import androidx.compose.material3.DividerDefaults
import tracking.AnalyticsEvents
import tracking.Tracking2
import conversation.nav.ViewModelEventRef

@Composable
fun MessageItem(
    modifier: Modifier,
    conversationItem: ConversationItem,
    eventRef: ViewModelEventRef,
    setActionMenuBottom: (Float) -> Unit,
    isDisabled: Boolean,
    dismiss: (Any?) -> Unit
) {
    val context = LocalContext.current
    // Only a DateSeparatorItem gets options. For any other item the list stays empty and the
    // column draws nothing but its background.
    val dateItem = conversationItem as? DateSeparatorItem
    val options = mutableListOf<@Composable () -> Unit>()
    if (dateItem != null) {
        // The delete option receives the dismiss callback and the message id.
        options.add { DeleteButtonContent(0, dismiss, dateItem.message.id)() }
    }
    // The copy option goes first when the message has text
    if (dateItem != null && dateItem.message.body != null) {
        options.add(0) { CopyButtonContent(dismiss, context, dateItem)() }
    }
    // Remembered on both keys, so a new reporter is built whenever isDisabled or the callback
    // instance changes.
    val positionReporter = remember(isDisabled, setActionMenuBottom) {
        PositionReporter(isDisabled, setActionMenuBottom)
    }
    // Rebuilt only when isDisabled changes.
    val alphaBlock = remember(isDisabled) { AlphaLayerBlock(isDisabled) }
    return Box(
        modifier = modifier
            .padding(16.dp)
            .onGloballyPositioned(positionReporter)
            .graphicsLayer(alphaBlock),
        content = {
            Column(
                modifier = Modifier
                    .background(AppColors.background, RoundedCornerShape(8.dp))
                    .width(200.dp)
                    .padding(vertical = 8.dp),
                content = {
                    options.forEachIndexed { i, option ->
                        option()
                        // A divider is drawn after every option except the last. For example, copy
                        // plus delete gives exactly one divider between them.
                        if (i != options.size - 1) {
                            val divider = Modifier.fillMaxWidth()
                            HorizontalDivider(divider, 0.5.dp, DividerDefaults.color)
                        }
                    }
                })
        })
}

/**
 * n is passed to painterResource, so it must be a drawable resource id. The same text serves as
 * the label, the icon description and the analytics option value.
 */
@Composable
fun ReactionButton(text: String, n: Int, color: Color = MaterialTheme.colorScheme.onBackground, onClick: () -> Unit) = Row(
    modifier = Modifier.fillMaxWidth()
        .clickable {
            // The caller's handler runs before the tracking call.
            onClick()
            Tracking2.trackEvent(
                AnalyticsEvents.contactUsButtonClickedFactory("").copy(
                    params = mapOf("option" to text)
                ), false
            )
        }
        .padding(horizontal = 24.dp, vertical = 12.dp),
    horizontalArrangement = Arrangement.SpaceBetween,
    verticalAlignment = Alignment.CenterVertically,
    content = {
        Text(text, color = color, fontSize = MaterialTheme.typography.titleSmall.fontSize)
        Icon(painterResource(n), text, Modifier.size(24.dp), tint = color)
    })

@Composable
fun ReactionPicker(modifier: Modifier, selectedReaction: (String) -> Unit) {
    // Six fixed strings. Each is shown as is and handed back unchanged to selectedReaction when
    // tapped.
    val reactions = listOf(
        "\u2764\ufe0f", "\ud83d\udc4d\ud83c\udffe", "\ud83d\udc4e\ud83c\udffe", "\ud83d\ude02", "\u203c\ufe0f", "\u2753"
    )
    Row(
        modifier = modifier
            .background(AppColors.background, RoundedCornerShape(50))
            .padding(horizontal = 8.dp, vertical = 4.dp),
        content = {
            reactions.forEach { reaction ->
                Text(
                    reaction,
                    modifier = Modifier
                        .padding(8.dp)
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = null
                        ) { selectedReaction(reaction) },
                    fontSize = MaterialTheme.typography.titleLarge.fontSize
                )
            }
        }
    )
}
