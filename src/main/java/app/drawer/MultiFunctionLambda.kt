/*
 * Bundles several one-argument callbacks, chosen by kind and cast from target and the argument.
 * Kind 1 handles pager scrolling: it rounds a float delta to whole units, clamps it to the
 * PagerState bounds, updates the scroll flags, and then either shifts the cached layout or forces
 * a remeasure. Kind 2 rebuilds a TextNode's cached text layout under a recoloured style and
 * appends it to the given list. Kind 0 passes a PackagesChangedTask to BuildersKt.c, kind 3
 * forwards to SerializersModuleCollector.DefaultImpls.a, and any other kind tests whether target
 * contains the argument.
 */
package app.drawer

import app.graphics.Color
import app.pager.PagerState
import app.drawer.RecentSearches
import app.text.AnnotatedString
import app.text.MultiParagraph
import app.text.MultiParagraphIntrinsics
import app.text.TextLayoutInput
import app.text.TextLayoutResult
import app.text.TextStyle
import app.textnode.TextNode
import app.unit.PagerScrollOffsets
import kotlin.math.abs
import kotlin.math.roundToLong
import kotlinx.coroutines.BuildersKt
import kotlinx.coroutines.CoroutineScopeKt
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModuleCollector

/**
 * One-argument lambda whose behaviour is selected by [kind].
 */
class MultiFunctionLambda(
    val target: Any,
    val kind: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val items = p1 as List<Any?>
                BuildersKt.c(
                    CoroutineScopeKt.a(Dispatchers.a),
                    null,
                    null,
                    PackagesChangedTask(target as RecentSearches, items, null),
                    3
                )
                return Unit
            }
            1 -> {
                val delta = p1 as Float
                val number: Number = delta
                var d = delta
                val state = target as PagerState
                val oldValue = PagerScrollOffsets.currentAbsoluteOffset(state)
                // Fractions left over from earlier calls are added before rounding, and the new
                // fraction is stored back even when the delta is too small to apply. Example: a
                // remainder of 0.3 and a delta of 1.4 give 1.7, so 2 is applied and -0.3 is kept.
                val liveDelta = state.scrollRemainder + d
                val truncated = liveDelta.roundToLong()
                state.scrollRemainder = liveDelta - truncated
                if (!(abs(d) < 0.0001f)) {
                    val newVal = oldValue + truncated
                    // roundedScroll is true when the bounds cut the move. Example: offset 100, max
                    // 101 and 2 to add give newVal 102, newCoerced 101 and consumed 1.
                    val newCoerced = newVal.coerceIn(state.minScrollOffset, state.maxScrollOffset)
                    val roundedScroll = newVal != newCoerced
                    val consumed = newCoerced - oldValue
                    val consumedFloat = consumed.toFloat()
                    state.lastConsumedDelta = consumedFloat
                    // The forward and backward flags keep their old values when nothing was
                    // consumed.
                    if (abs(consumed) != 0L) {
                        state.scrolledForwardState.value = consumedFloat > 0.0f
                        state.scrolledBackwardState.value = consumedFloat < 0.0f
                    }

                    val layoutInfo = state.layoutInfoState.value
                    val consumedInt = consumed.toInt()
                    val negated = -consumedInt
                    // The layout shifted by the negated consumed amount is applied only if both it
                    // and any cached measure result can be shifted. A cached result that cannot be
                    // shifted sends control to the remeasure path.
                    var pointerInput = layoutInfo.copyWithScrollDelta(negated)
                    if (pointerInput != null) {
                        val current = state.cachedMeasureResult
                        if (current != null) {
                            val newCurrent = current.copyWithScrollDelta(negated)
                            if (newCurrent != null) {
                                state.cachedMeasureResult = newCurrent
                            } else {
                                pointerInput = null
                            }
                        }
                    }

                    if (pointerInput != null) {
                        // The shifted layout can be reused without a new measure pass
                        state.applyMeasureResult(pointerInput, state.lookahead, true)
                        state.placementInvalidator.value = Unit
                    } else {
                        val scrollPosition = state.scrollPosition
                        val owner = scrollPosition.state
                        // The fallback moves the page offset fraction by the consumed share of one
                        // page. Example: 50 consumed over a page size of 200 adds 0.25, and a page
                        // size of zero adds nothing.
                        val fraction = if (owner.pageSizeWithSpacing() != 0) consumedInt.toFloat() / owner.pageSizeWithSpacing() else 0.0f
                        val offsetFraction = scrollPosition.offsetFraction
                        offsetFraction.floatValue = offsetFraction.floatValue + fraction
                        state.remeasurementState.value?.forceRemeasure()
                    }

                    // When the bounds cut the move, only the clamped amount is reported. Otherwise
                    // the full original delta is returned, and its fraction stays in
                    // scrollRemainder.
                    d = (if (roundedScroll) consumed else number).toFloat()
                }
                return d
            }
            2 -> {
                val bounds = p1 as MutableList<Any?>
                val drawerScope = target as TextNode
                val layoutDirection = drawerScope.layoutCache()
                val density = drawerScope.style
                val actualHeight = drawerScope.overrideColor
                // The node's style is copied with the color that overrideColor produces, or with
                // Unspecified when there is no override.
                val composition = TextStyle.copyOf(
                    density,
                    if (actualHeight != null) actualHeight.produce() else Color.Unspecified,
                    0L, null, null, 0L, 0, 0L, 16777214
                )
                val shape = layoutDirection.intrinsicsLayoutDirection
                val cachedBg = if (shape != null) {
                    val viewModel = layoutDirection.density
                    if (viewModel != null) {
                        val style = AnnotatedString(layoutDirection.text)
                        // A result is built only when the cache holds a layout direction, density,
                        // paragraph and paragraph intrinsics. It reuses the cached maxLines,
                        // softWrap, overflow, font resolver and layoutSize, so only the style
                        // differs.
                        if (layoutDirection.paragraph != null && layoutDirection.paragraphIntrinsics != null) {
                            val offset = layoutDirection.prevConstraints and 0x1FFFFFFFCL.inv()
                            val scope = layoutDirection.fontFamilyResolver
                            TextLayoutResult(
                                TextLayoutInput(
                                    style, composition, emptyList(),
                                    layoutDirection.maxLines, layoutDirection.softWrap, layoutDirection.overflow,
                                    viewModel, shape, scope, offset
                                ),
                                MultiParagraph(
                                    MultiParagraphIntrinsics(style, composition, emptyList(), viewModel, scope),
                                    offset,
                                    layoutDirection.maxLines,
                                    layoutDirection.overflow
                                ),
                                layoutDirection.layoutSize
                            )
                        } else null
                    } else null
                } else null
                val checkAlpha = if (cachedBg != null) {
                    bounds.add(cachedBg)
                    cachedBg
                } else null
                // Returns true exactly when a result was appended to the list.
                return (checkAlpha != null)
            }
            3 -> {
                return SerializersModuleCollector.DefaultImpls.a(target as KSerializer<*>, p1 as List<*>)
            }
            else -> {
                return (target as Collection<*>).contains(p1)
            }
        }
    }
}
