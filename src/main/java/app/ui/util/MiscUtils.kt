package app.ui.util

import G1.S_2

import android.app.UiModeManager
import android.content.Context
import android.net.Uri

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.selection.HandleImageCache
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.ImageBitmapConfig
import androidx.compose.ui.graphics.drawscope.CanvasDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.SecureFlagPolicy
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider
import androidx.navigation.compose.ComposeNavGraphNavigator
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator

import com.google.zxing.datamatrix.encoder.Encoder
import com.google.zxing.datamatrix.encoder.EncoderContext
import com.google.zxing.datamatrix.encoder.HighLevelEncoder

import f1.F0_2

import g0.N_2

import java.util.regex.Pattern

import kotlin.math.ceil

/**
 * Cached at file level, so every caller shares one instance.
 */
var uiModeManager: UiModeManager? = null

@Composable
fun dialog(offsetProvider: g0.p_2, alignment: Alignment, content: @Composable () -> Unit) {
    // Keyed on both inputs so the position provider is rebuilt only when the alignment or offset
    // changes.
    val positionProvider = remember(alignment, offsetProvider) {
        g0.n_2(alignment, offsetProvider)
    }
    Popup(
        positionProvider,
        null,
        S_2(false, SecureFlagPolicy.Inherit, false),
        content
    )
}

@Composable
fun sizedPanel(
    offsetProvider: g0.p_2,
    isStartHandle: Boolean,
    layoutDirection: LayoutDirection,
    handlesCrossed: Boolean,
    size: Long = 9205357640488583168L,
    extent: Float,
    modifier: Modifier
) {
    // The handle points left when it anchors the left edge of the selection
    val anchorsLeft = (layoutDirection == LayoutDirection.Ltr && !handlesCrossed) ||
            (layoutDirection == LayoutDirection.Rtl && handlesCrossed)
    // The end handle faces the opposite way from the start handle.
    val isLeft = if (isStartHandle) anchorsLeft else !anchorsLeft
    val direction = if (isLeft) AbsoluteAlignment.TopRight else AbsoluteAlignment.TopLeft

    // Keyed on everything the semantics read, so a change to either handle side rebuilds it.
    val semantics = remember(offsetProvider, isStartHandle, isLeft) {
        g0.b_2(offsetProvider, isStartHandle, isLeft)
    }
    val contentModifier = modifier.semantics(false, semantics)
    val viewConfiguration = f1.m0_2.s_3.current
    dialog(offsetProvider, direction) {
        g0.f_2(viewConfiguration, size, isLeft, contentModifier, offsetProvider).invoke(currentComposer, 0)
    }
}

@Composable
fun paddedCard(
    modifier: Modifier,
    onClick: () -> Any?,
    isLeft: Boolean
) {
    val paddedModifier = modifier.size(N_2.a, N_2.b)

    val clickableModifier = g0.i_2(onClick, isLeft)

    val compositeModifier = paddedModifier.composed(
        F0_2.a_5,
        clickableModifier
    )
    Spacer(compositeModifier)
}

/**
 * The mask stops sign extension. Without it, a low value with its top bit set, such as -1.0f,
 * would fill the upper 32 bits with ones and wipe out the high value.
 */
fun combinePackedFloats(high: Float, low: Float): Long {
    return high.toRawBits().toLong().shl(32) or
            (low.toRawBits().toLong() and 0xFFFF_FFFFL)
}

/**
 * The three navigators are added before the controller is returned, so callers never see it
 * without them.
 */
fun createNavController(context: Context): NavHostController {
    val controller = NavHostController(context)
    val navigatorProvider: NavigatorProvider = controller.navigatorProvider
    navigatorProvider.addNavigator(ComposeNavGraphNavigator(navigatorProvider))
    controller.navigatorProvider.addNavigator(ComposeNavigator())
    controller.navigatorProvider.addNavigator(DialogNavigator())
    return controller
}

/**
 * A length mismatch returns false without reading the array. offset + length must stay within the
 * array bounds.
 */
fun subarrayEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    if (length == other.size) {
        for (index in 0 until length) {
            if (array[offset + index] != other[index]) {
                return false
            }
        }
        return true
    }
    return false
}

fun subarrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: Collection<*>): String {
    // Starts with room for about three chars per element plus the brackets. An empty range gives
    // "[]".
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // Printing the collection itself here would recurse without end.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun QuestionSuggestion(scope: CacheDrawScope, radius: Float): ImageBitmap {
    // The radius is rounded up, so 10.2 gives 11 * 2 = 22 pixels.
    val bitmapSize = ceil(radius).toInt() * 2
    var imageBitmap = HandleImageCache.imageBitmap
    var canvas = HandleImageCache.canvas
    var drawScope = HandleImageCache.canvasDrawScope
    // Reuse the cached bitmap while it is large enough
    if (imageBitmap == null || canvas == null ||
        bitmapSize > imageBitmap.width || bitmapSize > imageBitmap.height
    ) {
        // The cached bitmap only grows. A smaller radius keeps drawing into the larger bitmap.
        imageBitmap = ImageBitmap(bitmapSize, bitmapSize, ImageBitmapConfig.Alpha8)
        HandleImageCache.imageBitmap = imageBitmap
        canvas = Canvas(imageBitmap)
        HandleImageCache.canvas = canvas
    }
    if (drawScope == null) {
        drawScope = CanvasDrawScope()
        HandleImageCache.canvasDrawScope = drawScope
    }
    val layoutDirection = scope.layoutDirection
    val bitmapBounds = Size(imageBitmap.width.toFloat(), imageBitmap.height.toFloat())
    // The draw parameters are shared through the cached scope; draw saves them and the canvas
    // state before drawing and restores both after it.
    drawScope.draw(scope, layoutDirection, canvas, bitmapBounds) {
        drawRect(Color.Black, size = size, blendMode = BlendMode.Clear)
        // Puts the same radius in both dimensions, so the size is square.
        drawRect(Color(4278190080L), size = Size(radius, radius))
        drawCircle(Color(4278190080L), radius, Offset(radius, radius))
    }
    return imageBitmap
}

fun normalizePhoneNumber(phoneNumber: String): String {
    // Keeps digits only, so "(12) 3-4" becomes "1234".
    val digits = Pattern.compile("[^\\d]").matcher(phoneNumber).replaceAll("")
    if (digits.length != 10) {
        // An 11-digit number starting with 1 drops that leading 1 and returns 10 digits.
        if (digits.startsWith("1") && digits.length == 11) {
            return digits.substring(1)
        }
        // Eleven or more digits that don't fit the rule above, or no digits at all, return the
        // input unchanged. One to nine digits return just the digits.
        if (digits.length >= 10 || digits.isBlank()) {
            return phoneNumber
        }
    }
    return digits
}

fun isMediaUri(uri: Uri?): Boolean {
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

@Suppress("UNCHECKED_CAST")
fun <Original, Saveable> createListSaver(
    save: (Any?, Original) -> List<Saveable>,
    restore: (List<Saveable>) -> Original?
): LambdaSaver {
    // Restore gets an unchecked cast, so a saved list of the wrong element type fails only when it
    // is used.
    val saveList = ListSaveFunction(save)
    return LambdaSaver(0, saveList, restore as (Any) -> Original?)
}

@Composable
fun rememberImageLoader(vararg navigators: Navigator<*>): NavHostController {
    val context = LocalContext.current
    // The navigators also act as the inputs. A different set makes init build a new controller.
    val controller = rememberSaveableInternal<Any>(
        *navigators,
        saver = LambdaSaver(0, X2.r_2.c, Ua.M_2(context, 1)),
        init = G1.L_2(context, 1)
    ) as NavHostController
    // This runs on every composition, so the navigators are added again each time.
    for (navigator in navigators) {
        controller.navigatorProvider.addNavigator(navigator)
    }
    return controller
}

fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    // fromIndex is inclusive and toIndex exclusive. Nothing is cleared when fromIndex >= toIndex.
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

class MiscUtils : Encoder {
    override fun encode(context: EncoderContext) {
        val buffer = StringBuilder()
        // Placeholder for the length field
        buffer.append('\u0000')
        while (context.hasMoreCharacters()) {
            buffer.append(context.currentChar)
            // The position is advanced before the check, so the test looks at the next unread
            // position.
            val position = ++context.pos
            if (HighLevelEncoder.lookAheadTest(context.message, position, 5) != 5) {
                context.signalEncoderChange(0)
                break
            }
        }
        // This excludes the placeholder char.
        val dataCount = buffer.length - 1
        val codewords = context.codewords
        // The 1 counts the length field.
        val currentSize = codewords.length + dataCount + 1
        context.updateSymbolInfo(currentSize)
        val mustPad = context.symbolInfo.dataCapacity - currentSize > 0
        if (context.hasMoreCharacters() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                // Lengths of 250 to 1555 take two chars. For example, 300 becomes 250 followed by
                // 50. The cap keeps the first char at most 6 + 249 = 255.
                buffer.setCharAt(0, (dataCount / 250 + 249).toChar())
                buffer.insert(1, (dataCount % 250).toChar())
            }
        }
        val length = buffer.length
        for (index in 0 until length) {
            val char = buffer[index]
            // 255-state randomization of each codeword
            var value = (codewords.length + 1) * 149 % 255 + 1 + char.code
            if (value > 255) {
                value -= 256
            }
            context.writeCodeword(value.toChar())
        }
    }
}
