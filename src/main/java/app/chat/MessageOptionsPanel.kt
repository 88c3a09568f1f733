/*
 * Shows a full-screen dialog over a selected chat message, with a reaction picker and an options
 * menu placed at the message's position in the window. MessageItem reports a menu offset through
 * onMenuMeasured, and that sets two pieces of remembered state: the offset and a measured flag.
 * Together they decide whether the menu is drawn above the message, below it, or in both places.
 * Tapping the backdrop, dismissing the dialog and picking a reaction all call onSelect(null). A
 * menu choice that yields an Int passes it on to onSelect.
 */
package app.chat

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.conversation.action.SelectedMessage
import app.chat.screens.SetIntegerFieldAction
import app.chat.screens.ReactionSelectHandler
import conversation.nav.ViewModelEventRef
import app.messages.model.DateSeparatorItem

class MessageOptionsPanel {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun showMessageOptions(
        selectedMessage: SelectedMessage,
        onSelect: SetIntegerFieldAction,
        options: @Composable (() -> Unit) -> Unit,
        onAction: ReactionSelectHandler,
        onProgress: ViewModelEventRef,
    ) {
        val context = LocalContext.current
        val screenHeight = LocalContext.current.resources.displayMetrics.heightPixels
        val (isMeasured, setMeasured) = remember { mutableStateOf(false) }
        val (menuOffset, setMenuOffset) = remember { mutableStateOf(0f) }
        // The setters are used as remember keys, so the same callback instance is reused across
        // recompositions. Storing any offset also marks the menu as measured.
        val onMenuMeasured: (Float) -> Unit = remember(setMenuOffset, setMeasured) {
            { offset: Float ->
                setMenuOffset(offset)
                setMeasured(true)
            }
        }
        // 24dp converted to pixels, rounded to the nearest pixel
        val topInsetPx = (24 * context.resources.displayMetrics.density + 0.5f).toInt()
        val interactionSource = remember { MutableInteractionSource() }

        val item = selectedMessage.message
        // Only a date separator whose message was not sent counts as the other party's. That
        // aligns the picker and menu to the start edge; everything else aligns to the end edge.
        val isOther = if (item is DateSeparatorItem) {
            !item.message.isSentMessage
        } else {
            false
        }

        // usePlatformDefaultWidth = false lets the dialog cover the whole width, so window
        // coordinates from the message bounds line up with the dialog's own.
        BasicAlertDialog(
            onDismissRequest = { onSelect(null) },
            modifier = Modifier.fillMaxSize(),
            properties = DialogProperties(usePlatformDefaultWidth = false),
        ) {
            // The full-size Box acts as the backdrop. A tap on it closes the panel with no ripple,
            // because the indication is null.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = { onSelect(null) }
                    )
            ) {
                // The column is shifted so that its top sits at the selected message's window top,
                // less the 24dp inset, and then raised a further 10dp.
                Column(
                    modifier = Modifier
                        .offset(y = (-10).dp)
                        .graphicsLayer { translationY = selectedMessage.position.top - topInsetPx }
                ) {
                    Box {
                        options { onSelect(null) }
                        ReactionPicker(
                            Modifier
                                .align(if (isOther) Alignment.TopStart else Alignment.TopEnd)
                                .offset(y = (-48).dp)
                                .padding(horizontal = 16.dp),
                            { reaction ->
                                onAction(reaction)
                                onSelect(null)
                            }
                        )
                        // Menu placed above the message when it would run past the bottom of the screen
                        if (isMeasured && menuOffset == 0f || screenHeight / 10 + menuOffset > screenHeight) {
                            MessageItem(
                                Modifier
                                    .align(if (isOther) Alignment.TopStart else Alignment.TopEnd)
                                    .offset(y = (-200).dp),
                                selectedMessage.message,
                                onProgress,
                                onMenuMeasured,
                                isMeasured,
                                // Delete hands its message id on; every other option clears.
                                { onSelect(it as? Int) }
                            )
                        }
                    }
                    // Menu placed below the message
                    if (!isMeasured || !(menuOffset + screenHeight / 10 > screenHeight)) {
                        MessageItem(
                            Modifier.align(if (isOther) Alignment.Start else Alignment.End),
                            selectedMessage.message,
                            onProgress,
                            onMenuMeasured,
                            isMeasured,
                            { onSelect(it as? Int) }
                        )
                    }
                }
            }
        }
    }
}
