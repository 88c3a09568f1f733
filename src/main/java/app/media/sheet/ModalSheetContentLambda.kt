/*
 * Emits a single box layout node filling 85 percent of the available height, and composes the
 * contact search inside it. The node goes through the same sequence as the body sheet: open or
 * reuse, write measure policy, locals, key hash and modifier, compose the child, then endNode. The
 * current search text is read from state here and passed to showContactSearch together with the
 * recent threads, the contact state, the send launcher, the attachment callback and the camera
 * uri.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.sheet

import android.net.Uri
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import app.messages.model.Contact
import launcher.RecentContactThread
import app.util.ComposeHelpers
import contacts.ContactEntry
import gif.search.SearchText
import modifiers.ModifierExtensions
import nodes.NodeUpdates

class ModalSheetContentLambda(
    private val mediaItems: List<RecentContactThread>,
    private val inputState: Contact<ContactEntry>,
    private val visibleState: MutableState<SearchText>,
    private val onSend: SendMediaLauncher,
    private val onAttachmentAdded: AttachmentReceivedLambda,
    private val cameraUri: Uri,
    private val flags: Int
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // When the masked flags equal 16 and skipping is allowed, the previous node tree is kept
        // and nothing below runs.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Top-start aligned box node holding the contact search
            val modifier = ModifierExtensions.sheetContent(Modifier.fillMaxHeight(0.85f))
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = p2.compositeKeyHashCode.hashCode()
            val localMap = p2.currentCompositionLocalMap
            val materialized = p2.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (p2.applier !is Applier<*>) {
                invalidApplier()
            }
            // Every startReusableNode must be paired with the endNode at the end of this branch,
            // or the composer's group structure is left unbalanced.
            p2.startReusableNode()
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            ComposeHelpers.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, p2)
            ComposeHelpers.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, p2)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The hash update is skipped on recomposition when the remembered hash already
            // matches.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.setNodeValue(materialized, ComposeUiNode.SetModifier, p2)
            // Reading value inside this composable subscribes the group to the state, so a new
            // search text recomposes the box and passes on the updated text.
            val text2 = visibleState.value.text
            // Example for the last argument: flags 16384 shifts right by 9 to 32, stays 32 after
            // masking with 112, and gives 262216 or 32 = 262248. Flags 1024 gives 2, which masks
            // to 0 and leaves 262216.
            ContactsScreens.showContactSearch(
                mediaItems,
                inputState,
                text2,
                onSend,
                onAttachmentAdded,
                cameraUri,
                p2,
                262216 or ((flags shr 9) and 112)
            )
            p2.endNode()
        }
    }
}
