/*
 * Serves as the search field's suggestion callback or as a text field's draw callback, chosen by
 * kind, and casts each constructor value to the type its branch needs. The draw path paints at
 * most one highlight, by priority: the selection preview, then the deletion preview, then the
 * field's real selection. It then optionally clips to the layout size, paints the paragraph with
 * its brush or color, and restores the canvas afterwards.
 */
package app.drawer

import app.drawing.DrawScope
import app.drawing.Fill
import app.focus.FocusManager
import app.geometry.RectFactory
import app.graphics.Color
import app.graphics.Shadow
import app.text.MultiParagraph
import app.text.TextRange
import app.textfield.LegacyTextFieldState
import app.textinput.OffsetMapping
import app.textinput.TextFieldValue
import app.textstyle.TextDecoration
import app.textstyle.TextForegroundStyle

/**
 * Kind 0 clears focus and forwards the received string to the view model.
 * Any other kind draws a text field's highlighted ranges and its text.
 */
class SearchFieldLambda(
    val searchBarState: Any,
    val viewModel: Any,
    val imageBounds: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val query = p1 as String
                (searchBarState as FocusManager).clearFocus(false)
                (viewModel as SearchViewModel).onSuggestionClick(imageBounds as String, query)
                return Unit
            }
            else -> {
                val multiDrawer = p1 as DrawScope
                val multiDrawerState = searchBarState as LegacyTextFieldState
                // Nothing is drawn while layoutResult gives null.
                val size = multiDrawerState.layoutResult() ?: return Unit
                val scope = multiDrawer.drawContext().canvas()
                val trigger = multiDrawerState.selectionPreviewHighlightRange.value.packedValue
                val settling = multiDrawerState.deletionPreviewHighlightRange.value.packedValue
                val fullProgress = multiDrawerState.selectionBackgroundColor
                val contentTransform = size.value
                val dp = contentTransform.layoutInput
                val drawerState = multiDrawerState.highlightPaint
                val cp1 = imageBounds as OffsetMapping

                // Ranges are in original text offsets and are mapped through the OffsetMapping
                // before drawing. A range whose mapped ends coincide draws nothing.
                val isTrigger = TextRange.collapsed(trigger)

                if (!isTrigger) {
                    drawerState.setColor(fullProgress)
                    val localX = cp1.originalToTransformed(TextRange.min(trigger))
                    val localY = cp1.originalToTransformed(TextRange.max(trigger))
                    if (localX != localY) {
                        scope.drawPath(contentTransform.getPathForRange(localX, localY), drawerState)
                    }
                } else if (!TextRange.collapsed(settling)) {
                    val drawerWidth = dp.style.color()
                    var v2: Color? = Color(drawerWidth)
                    // 16 is the packed value of an unspecified color
                    if (drawerWidth == 16L) v2 = null
                    val halfWidth = if (v2 != null) v2.value else Color.Black
                    // The deletion preview uses the text color, or Black when the color is
                    // unspecified, at a fifth of its alpha. An opaque color gets alpha 0.2, and a
                    // half-transparent one gets 0.1.
                    drawerState.setColor(Color.withAlpha(Color.alpha(halfWidth) * 0.2f, halfWidth))
                    val settleX = cp1.originalToTransformed(TextRange.min(settling))
                    val settleY = cp1.originalToTransformed(TextRange.max(settling))
                    if (settleX != settleY) {
                        scope.drawPath(contentTransform.getPathForRange(settleX, settleY), drawerState)
                    }
                } else {
                    // In this branch viewModel holds the field's TextFieldValue, and its selection
                    // is drawn with the selection background color.
                    val handler = viewModel as TextFieldValue
                    if (!TextRange.collapsed(handler.selection)) {
                        drawerState.setColor(fullProgress)
                        val initX = cp1.originalToTransformed(TextRange.min(handler.selection))
                        val initY = cp1.originalToTransformed(TextRange.max(handler.selection))
                        if (initX != initY) {
                            scope.drawPath(contentTransform.getPathForRange(initX, initY), drawerState)
                        }
                    }
                }

                val bounds = contentTransform.size
                val innerSize = contentTransform.multiParagraph
                // Clip when the text overflows and overflow is not "visible" (3)
                val shouldStyleDrawer = ((bounds shr 32).toInt() < innerSize.width || contentTransform.didOverflowHeight()) &&
                        dp.overflow != 3

                if (shouldStyleDrawer) {
                    // The clip rectangle starts at offset zero. Its size packs the float bits of
                    // the layout width into the high half and those of the height into the low
                    // half.
                    val left = java.lang.Float.floatToRawIntBits((bounds shr 32).toInt().toFloat()).toLong() and 0xFFFFFFFFL
                    val top = java.lang.Float.floatToRawIntBits((bounds and 0xFFFFFFFFL).toInt().toFloat()).toLong() and 0xFFFFFFFFL
                    val d2 = RectFactory.fromOffsetAndSize(0L, top or (left shl 32))
                    scope.save()
                    scope.clipRect(d2)
                }

                val layerStyle = dp.style.spanStyle
                val brushResource = layerStyle.textDecoration
                val r0 = layerStyle.textForegroundStyle
                // A missing decoration, shadow or draw style defaults to None, None or Fill
                // respectively.
                val brush = if (brushResource != null) brushResource else TextDecoration.None
                val dpStyle = layerStyle.shadow ?: Shadow.None
                val drawStyle = layerStyle.drawStyle ?: Fill
                try {
                    val border = r0.brush()
                    if (border != null) {
                        // A brush is painted with the style's alpha, or with alpha 1 when the
                        // foreground style is Unspecified. Without a brush the style's color is
                        // used, with Black as the fallback.
                        val w = if (r0 !== TextForegroundStyle.Unspecified) r0.alpha() else 1f
                        MultiParagraph.paintWithBrush(innerSize, scope, border, w, dpStyle, brush, drawStyle)
                    } else {
                        val color = if (r0 !== TextForegroundStyle.Unspecified) r0.color() else Color.Black
                        MultiParagraph.paintWithColor(innerSize, scope, color, dpStyle, brush, drawStyle)
                    }
                } finally {
                    // restore runs only when a clip was pushed, which pairs it with the earlier
                    // save. Because it sits in finally, the canvas state is restored even if
                    // painting throws.
                    if (shouldStyleDrawer) {
                        scope.restore()
                    }
                }
                return Unit
            }
        }
    }
}
