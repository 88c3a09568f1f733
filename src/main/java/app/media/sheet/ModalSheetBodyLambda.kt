/*
 * Emits the modal sheet body as one layout node with a top-start box measure policy, holding the
 * header, a 16 dp spacer and the body in that order. The node is opened, its measure policy,
 * composition locals, key hash and modifier are written, its children are emitted, and then
 * endNode closes it. Node values must be set before the children, and startReusableNode must be
 * matched by endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.media.sheet

import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.dp
import app.ui.lambdas.PagerSnackbarHost
import app.util.ComposeHelpers
import modifiers.ModifierExtensions
import nodes.NodeUpdates
import widgets.Spacers

class ModalSheetBodyLambda(
    private val headerContent: PagerSnackbarHost,
    private val flags: Int,
    private val bodyContent: PagerSnackbarHost
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Skipping keeps the node emitted on the previous pass. It happens only when the masked
        // flags equal 16 and the composer allows skipping.
        if ((p3 and 81) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Top-start aligned box node holding header, spacer and body
            val modifier = ModifierExtensions.sheetContent(Modifier.fillMaxHeight(0.92f))
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val compositeKeyHash = p2.compositeKeyHashCode.hashCode()
            val localMap = p2.currentCompositionLocalMap
            val materialized = p2.materializeModifier(modifier)
            val factory = ComposeUiNode.Constructor
            if (p2.applier !is Applier<*>) {
                invalidApplier()
            }
            p2.startReusableNode()
            // A new node is created on first composition; later passes reuse the existing node.
            if (p2.inserting) {
                p2.createNode(factory)
            } else {
                p2.useNode()
            }
            ComposeHelpers.setNodeValue(measurePolicy, ComposeUiNode.SetMeasurePolicy, p2)
            ComposeHelpers.setNodeValue(localMap, ComposeUiNode.SetResolvedCompositionLocals, p2)
            val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // which avoids redundant updates on recomposition.
            if (p2.inserting || p2.rememberedValue() != compositeKeyHash) {
                NodeUpdates.updateCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
            }
            ComposeHelpers.setNodeValue(materialized, ComposeUiNode.SetModifier, p2)
            // Example: flags 640 shifts to 10, so the header gets 10 and 14 = 10 and the body gets
            // 10 and 112 = 0.
            val shifted = flags shr 6
            headerContent.invoke(p2, shifted and 14)
            Spacers.spacer(Modifier.height(16.dp), p2)
            // BottomCenter alignment puts the body at the bottom of the box, while the header
            // stays at the top-start default.
            val alignedModifier = with(BoxScopeInstance) { Modifier.align(Alignment.BottomCenter) }
            bodyContent.invoke(
                alignedModifier,
                p2,
                shifted and 112
            )
            p2.endNode()
        }
    }
}
