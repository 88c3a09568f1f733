package app.home3

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.invalidApplier
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.node.ComposeUiNode
import app.home2.HomeRightSwipeInfo
import app.pages.FirstPage

class HorizontalPagerContent(
    @JvmField val pagerState: HomeRightSwipeInfo,
    @JvmField val progress: androidx.compose.runtime.State<Float>,
    @JvmField val pageContent: androidx.activity.ComponentActivity,
    @JvmField val pageItems: PagerState,
    @JvmField val pageCount: androidx.compose.runtime.MutableState,
) : (PagerScope, Int, Composer, Int) -> Unit {
    override fun invoke(
        pagerScope: PagerScope,
        page: Int,
        composer: Composer,
        changed: Int,
    ) {
        // Page 0 shows FirstPage driven by progress. Every other page builds a box holding a
        // column.
        if (page == 0) {
            // Each branch has its own group key, so a page moving between branches does not reuse
            // the other branch's slots.
            composer.startReplaceGroup(1781354728)
            FirstPage((progress.getValue() as Number).toFloat(), pagerState.content, composer, 0)
            composer.endReplaceGroup()
            return
        }

        composer.startReplaceGroup(1781498630)
        val modifier = Modifier

        // Outer box node.
        val boxModifier = androidx.compose.ui.c.a(
            androidx.compose.foundation.layout.g_2.c(modifier, 1.0f),
            f1.F0_2.a_5,
            K.U0_2(),
        )
        val boxMeasurePolicy = K.i_2.d(androidx.compose.ui.Alignment.TopStart, false)
        val boxKeyHash = composer.compositeKeyHashCode.hashCode()
        val boxLocals = composer.currentCompositionLocalMap
        val boxMaterialized = androidx.compose.ui.c.c(boxModifier, composer)
        val nodeFactory = ComposeUiNode.Constructor
        // Emitting a node needs an applier. invalidApplier throws when there is none.
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only while inserting. Otherwise the node already in the slot table is
        // reused.
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
        A0.d_2.y(boxMeasurePolicy, setMeasurePolicy, composer)
        val setLocals = ComposeUiNode.SetResolvedCompositionLocals
        A0.d_2.y(boxLocals, setLocals, composer)
        val setKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insert or when it differs from the remembered value.
        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
            B.b_2.g(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeUiNode.SetModifier
        A0.d_2.y(boxMaterialized, setModifier, composer)

        // Remembered layer block; page 1 fades as the progress grows.
        composer.startReplaceGroup(-666330041)
        // The 0x70 bits carry the caller's change state for page. When that state is not settled,
        // composer.changed(page) decides. A value of 32 in the 0x30 bits marks page as changed.
        val invalid = (changed and 0x70 xor 0x30) > 32 && composer.changed(page) || (changed and 0x30) == 32
        var alphaBlock = composer.rememberedValue()
        // Composer.Empty means nothing is remembered yet, as on first composition.
        if (invalid || alphaBlock === Composer.Empty) {
            alphaBlock = GraphicsAlphaBlock(page, progress)
            composer.updateRememberedValue(alphaBlock)
        }
        @Suppress("UNCHECKED_CAST")
        val layerBlock = alphaBlock as (GraphicsLayerScope) -> Unit
        composer.endReplaceGroup()

        // Column node inside the box.
        val columnModifier = androidx.compose.foundation.layout.g_2.c(modifier.graphicsLayer(layerBlock), 1.0f)
        val columnMeasurePolicy = K.s_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composer, 0)
        val columnKeyHash = composer.compositeKeyHashCode.hashCode()
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = androidx.compose.ui.c.c(columnModifier, composer)
        if (composer.applier == null) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(nodeFactory)
        } else {
            composer.useNode()
        }
        A0.d_2.y(columnMeasurePolicy, setMeasurePolicy, composer)
        A0.d_2.y(columnLocals, setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            B.b_2.g(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        A0.d_2.y(columnMaterialized, setModifier, composer)

        C6.b_2.d(androidx.compose.foundation.layout.g_2.e(modifier, 48), composer)

        val widthModifier = androidx.compose.foundation.layout.g_2.d(modifier, 1.0f)
        if (!(1.0f > 0.0)) {
            L.a_2.a("invalid weight; must be greater than zero")
        }
        // fill = true makes this child take all remaining space along the column's main axis.
        val pageModifier = widthModifier.then(LayoutWeightElement(1.0f, true))

        val pagePosition = page
        // changed shl 3 and 0x380 moves page's change bits from 0x70 into the 0x380 slot. For
        // example, changed 0x20 becomes 0x100.
        HomeScreenPickerCalibrate(
            modifier = pageModifier,
            pageItems = pageContent,
            pagePosition = pagePosition,
            pageState = pageItems,
            pageSize = (pageCount.getValue() as Number).toInt(),
            composer = composer,
            changed = changed shl 3 and 0x380
        )

        K.i_2.a(
            androidx.compose.foundation.layout.g_2.e(
                androidx.compose.foundation.a_2.b(modifier, androidx.compose.ui.graphics.Color.Yellow, M0.Q_2.a),
                120
            ),
            composer,
            6
        )
        // Closes the column and then the box, the reverse of their start order. The group opened
        // at the second replace-group call is closed last.
        composer.endNode()
        composer.endNode()
        composer.endReplaceGroup()
    }
}
