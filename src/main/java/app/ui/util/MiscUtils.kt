/*
 * Collects standalone helpers: selection-handle and card composables, navigation controller
 * builders, array-slice equality and formatting, a circle bitmap renderer, phone and URI checks,
 * list savers, and an encoder step that writes a length-prefixed, randomized run of characters.
 * QuestionSuggestion keeps its bitmap, canvas and draw scope in static fields of C6.b_2 and reuses
 * them across calls.
 */
package app.ui.util

import G1.S_2
import G1.T_2

import M0.G_2

import W2.F_2
import W2.M_2

import android.app.UiModeManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import f1.F0_2

import g0.N_2

import java.util.regex.Pattern

import kotlin.math.ceil

var uiModeManager: UiModeManager? = null

@Composable
fun dialog(offsetProvider: g0.p_2, alignment: F0.d_2, content: @Composable () -> Unit) {
    // The position provider is rebuilt only when alignment or offsetProvider changes, and content
    // is handed to G1.l_2.a together with that provider.
    val positionProvider = remember(alignment, offsetProvider) {
        g0.n_2(alignment, offsetProvider)
    }
    G1.l_2.a(
        positionProvider,
        null,
        S_2(false, T_2.Inherit, false),
        content
    )
}

@Composable
fun sizedPanel(
    offsetProvider: g0.p_2,
    isStartHandle: Boolean,
    layoutDirection: B1.g_2,
    handlesCrossed: Boolean,
    size: Long = 9205357640488583168L,
    extent: Float,
    modifier: androidx.compose.ui.e_2
) {
    // The handle points left when it anchors the left edge of the selection
    val anchorsLeft = (layoutDirection == B1.g_2.Ltr && !handlesCrossed) ||
            (layoutDirection == B1.g_2.Rtl && handlesCrossed)
    // Example: a start handle in Ltr with handles not crossed points left, while the same handle
    // with handles crossed, or an end handle that is not crossed, points right.
    val isLeft = if (isStartHandle) anchorsLeft else !anchorsLeft
    val direction = if (isLeft) F0.a_2.b else F0.a_2.a

    val semantics = remember(offsetProvider, isStartHandle, isLeft) {
        g0.b_2(offsetProvider, isStartHandle, isLeft)
    }
    val contentModifier = m1.t_2.a(modifier, false, semantics)
    val viewConfiguration = f1.m0_2.s_3.current
    dialog(offsetProvider, direction) {
        g0.f_2(viewConfiguration, size, isLeft, contentModifier, offsetProvider).invoke(currentComposer, 0)
    }
}

@Composable
fun paddedCard(
    modifier: androidx.compose.ui.e_2,
    onClick: () -> Any?,
    isLeft: Boolean
) {
    val paddedModifier = androidx.compose.foundation.layout.g_2.n(modifier, N_2.a, N_2.b)

    val clickableModifier = g0.i_2(onClick, isLeft)

    val compositeModifier = androidx.compose.ui.c.a(
        paddedModifier,
        F0_2.a_5,
        clickableModifier
    )
    C6.b_2.d(compositeModifier)
}

/**
 * Raw bits of high fill the upper 32 bits and low the lower 32; the mask stops a negative low from
 * sign-extending over high. Example: (1f, 2f) gives 0x3F80000040000000.
 */
fun combinePackedFloats(high: Float, low: Float): Long {
    return high.toRawBits().toLong().shl(32) or
            (low.toRawBits().toLong() and 0xFFFF_FFFFL)
}

fun createNavController(context: Context): F_2 {
    val controller = F_2(context)
    // All three navigators go into the same provider, controller.w, and the first is built from
    // that provider itself.
    val navigatorProvider: M_2 = controller.w
    navigatorProvider.a(X2.d_2(navigatorProvider))
    controller.w.a(X2.e_2())
    controller.w.a(X2.m_2())
    return controller
}

fun subarrayEquals(array: Array<Any?>, offset: Int, length: Int, other: List<*>): Boolean {
    // Slices of different lengths are never equal, elements are compared with equals, and a zero
    // length against an empty list gives true.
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

fun subarrayToString(array: Array<Any?>, offset: Int, length: Int, thisCollection: ac.f_2<*>): String {
    val builder = StringBuilder(length * 3 + 2)
    builder.append("[")
    for (index in 0 until length) {
        if (index > 0) {
            builder.append(", ")
        }
        val element = array[offset + index]
        // A collection that contains itself prints this marker instead of recursing into its own
        // toString.
        if (element === thisCollection) {
            builder.append("(this Collection)")
        } else {
            builder.append(element)
        }
    }
    return builder.append("]").toString()
}

fun QuestionSuggestion(scope: J0.g_2, radius: Float): G_2 {
    // Example: radius 10.3 rounds up to 11, giving a 22 by 22 bitmap.
    val bitmapSize = ceil(radius).toInt() * 2
    var imageBitmap = C6.b_2.b
    var canvas = C6.b_2.c_3
    var drawScope = C6.b_2.d
    // Reuse the cached bitmap while it is large enough
    if (imageBitmap == null || canvas == null ||
        bitmapSize > imageBitmap.a.width || bitmapSize > imageBitmap.a.height
    ) {
        // The cache is replaced only when the requested size outgrows it, so the cached bitmap can
        // be larger than this call needs.
        imageBitmap = C1.n_2.a(bitmapSize, bitmapSize, 1)
        C6.b_2.b = imageBitmap
        canvas = B1.p_2.b(imageBitmap)
        C6.b_2.c_3 = canvas
    }
    if (drawScope == null) {
        drawScope = O0.a_2()
        C6.b_2.d = drawScope
    }
    val layoutDirection = scope.a.getLayoutDirection()
    val bitmap: Bitmap = imageBitmap.a
    val bitmapBounds = (bitmap.width.toFloat().toRawBits().toLong() shl 32) or
            (bitmap.height.toFloat().toRawBits().toLong() and 0xFFFF_FFFFL)
    val drawParams = drawScope.a
    // These fields belong to the shared draw scope, so their old values are kept here and put back
    // after drawing.
    val previousDensity = drawParams.a
    val previousLayoutDirection = drawParams.b
    val previousCanvas = drawParams.c
    val previousSize = drawParams.d
    drawParams.a = scope
    drawParams.b = layoutDirection
    drawParams.c = canvas
    drawParams.d = bitmapBounds
    canvas.i()
    val radiusSize = (radius.toRawBits().toLong() shl 32) or
            (radius.toRawBits().toLong() and 0xFFFF_FFFFL)
    O0.e_2.S0(drawScope, M0.v_2.b, drawScope.c(), 0.0f, null, 58)
    O0.e_2.S0(drawScope, J0.o_2.d(4278190080L), radiusSize, 0.0f, null, 120)
    O0.e_2.a1(drawScope, J0.o_2.d(4278190080L), radius, radiusSize, null, 120)
    canvas.e()
    drawParams.a = previousDensity
    drawParams.b = previousLayoutDirection
    drawParams.c = previousCanvas
    drawParams.d = previousSize
    return imageBitmap
}

fun normalizePhoneNumber(phoneNumber: String): String {
    // Example: 10 digits return the digits, and 11 digits starting with 1 lose that 1. Any other
    // count of 11 or more, or no digits at all, returns the input unchanged, and 1 to 9 digits
    // return just the digits.
    val digits = Pattern.compile("[^\\d]").matcher(phoneNumber).replaceAll("")
    if (digits.length != 10) {
        if (digits.startsWith("1") && digits.length == 11) {
            return digits.substring(1)
        }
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
    val saveList = ListSaveFunction(save)
    return LambdaSaver(0, saveList, restore as (Any) -> Original?)
}

@Composable
fun rememberImageLoader(vararg navigators: W2.L_2): F_2 {
    val context = LocalContext.current
    // The controller is restored or created with navigators as inputs, and the loop adds each
    // navigator to controller.w on every recomposition.
    val controller = rememberSaveableInternal<Any>(
        *navigators,
        saver = LambdaSaver(0, X2.r_2.c, Ua.M_2(context, 1)),
        init = G1.L_2(context, 1)
    ) as F_2
    for (navigator in navigators) {
        controller.w.a(navigator)
    }
    return controller
}

fun clearRange(array: Array<Any?>, fromIndex: Int, toIndex: Int) {
    // Clears the half-open range from fromIndex up to but not including toIndex; nothing happens
    // when fromIndex is not below toIndex.
    for (index in fromIndex until toIndex) {
        array[index] = null
    }
}

/**
 * Reads characters from context until input ends or C.p_2.y stops returning 5. It then fills in
 * the length prefix and emits each character after randomizing it.
 */
class MiscUtils : a8.c {
    override fun a(context: a8.d_2) {
        val buffer = StringBuilder()
        // Placeholder for the length field
        buffer.append('\u0000')
        while (context.b()) {
            buffer.append(context.a())
            // Because f is advanced before the check, the check looks at the position after the
            // character just read.
            val position = ++context.f
            if (C.p_2.y(context.a, position, 5) != 5) {
                context.g = 0
                break
            }
        }
        val dataCount = buffer.length - 1
        val codewords = context.e
        val currentSize = codewords.length + dataCount + 1
        context.c(currentSize)
        // The length goes in only when input remains or h.b exceeds currentSize; otherwise the
        // zero placeholder stays and is emitted like any other character.
        val mustPad = context.h.b - currentSize > 0
        if (context.b() || mustPad) {
            if (dataCount <= 249) {
                buffer.setCharAt(0, dataCount.toChar())
            } else {
                if (dataCount > 1555) {
                    throw IllegalStateException("Message length not in valid ranges: $dataCount")
                }
                // Example: 300 characters give 250 then 50. The 1555 limit keeps the first value
                // at 255 or below, since 1555 / 250 + 249 = 255.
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
            context.d(value.toChar())
        }
    }
}
