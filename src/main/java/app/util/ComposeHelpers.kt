/*
 * The file holds coroutine plumbing, Compose scroll and focus helpers, an app-foreground check,
 * float formatting, bit packing and exception throwers as static functions; the two public mutable
 * fields are read by none of them. createCoroutine and invokeUndispatched pick a wrapper by
 * whether the completion's context is the empty one, and intercepted falls back to the
 * continuation itself. rememberScrollState keeps one ScrollPosition across recompositions, and
 * scrollModifier drives both scrolling and layout from it.
 */
package app.util

import android.app.ActivityManager
import android.app.Application
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.g_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.c
import app.barcode.ScrollPosition
import app.barcode.ScrollPositionFactory
import app.composition.Composer
import app.continuations.BaseContinuation
import app.continuations.InterceptableContinuation
import app.coroutines.Continuation
import app.coroutines.EmptyCoroutineContext
import app.focus.FocusIndicationFactory
import app.functions.NoArgFunction
import app.functions.TwoArgFunction
import app.inspection.Inspection
import app.packing.PackingDefaults
import app.ui.util.SaveableState
import app.starters.ContextualStart
import app.starters.ContextualWrapper
import app.starters.RestrictedStart
import app.starters.RestrictedWrapper
import app.ui.Orientation
import kotlin.math.max
import kotlin.math.pow

open class ComposeHelpers(@JvmField val `value`: Int) {
public override fun hashCode(): Int = when (`value`) {
    9 -> throw NullPointerException()
    else -> super.hashCode()
}

public companion object {
    @JvmField
    public var sInstance: ComposeHelpers? = null

    @JvmField
    public var sCounter: Int = 0

    /**
     * Packs [int1] into the high 32 bits of a [Long]; the low bits stay zero.
     */
    @JvmStatic
    public fun packIntHigh(int1: Int): Long {
        val unusedDefault = PackingDefaults.defaultValue
        // 1 becomes 4294967296 (0x100000000); the Int is sign-extended first, so -1 fills the high
        // half with ones while the low half stays zero.
        return (int1.toLong() shl 32) or (0L and 0xFFFFFFFFL)
    }

    @JvmStatic
    public fun TwoArgFunction<Any?, Continuation<Any?>, Any?>.createCoroutine(receiver: Any?, completion: Continuation<Any?>): Continuation<Any?> {
        // A BaseContinuation builds its own instance; other functions are wrapped, with the
        // context captured only when it isn't the empty one.
        if (this is BaseContinuation) {
            return this.create(receiver, completion)
        }
        val context = completion.context
        if (context === EmptyCoroutineContext.INSTANCE) {
            return RestrictedStart(this, receiver, completion)
        }
        return ContextualStart(completion, context, this, receiver)
    }

    @JvmStatic
    public fun Continuation<Any?>.intercepted(): Continuation<Any?> {
        // A continuation that cannot be intercepted, or whose interceptor yields null, is returned
        // as is.
        val impl = this as? InterceptableContinuation
        if (impl != null) {
            val intercepted = impl.intercepted()
            if (intercepted != null) {
                return intercepted
            }
        }
        return this
    }

    /**
     * Returns whether the app has a task with activities (or foreground importance when no
     * application is given); null when the state can't be read.
     */
    @JvmStatic
    public fun isAppForeground(application: Application?): Boolean? {
        // Without an application, the importance from getMyMemoryState decides: lower numbers mean
        // more important, so 100 passes and 200 fails the 125 cut-off.
        if (application == null) {
            return try {
                val info = ActivityManager.RunningAppProcessInfo()
                ActivityManager.getMyMemoryState(info)
                info.importance <= 125
            } catch (e: RuntimeException) {
                null
            }
        }
        return try {
            val manager = try {
                application.getSystemService("activity") as? ActivityManager
            } catch (e: RuntimeException) {
                null
            }
            // An unavailable ActivityManager, or no task holding an activity, gives false; only an
            // exception while reading the tasks gives null.
            manager?.appTasks?.any { task -> task.taskInfo.numActivities > 0 } ?: false
        } catch (e: RuntimeException) {
            null
        }
    }

    @JvmStatic
    public fun Modifier.applyFocusIndication(): Modifier = c.a(this, Inspection.noInspectorInfo, FocusIndicationFactory())

    @JvmStatic
    public fun rememberScrollState(composer: Composer): ScrollPosition {
        val inputs = arrayOf<Any?>()
        val saver = ScrollPosition.saver
        val changed = composer.changed(0)
        var factory = composer.rememberedValue()
        // The factory is rebuilt when the composer reports a change or its slot is still empty,
        // and it is stored so later recompositions reuse it.
        if (changed || factory === Composer.Defaults.empty) {
            factory = ScrollPositionFactory(0)
            composer.updateRememberedValue(factory)
        }
        @Suppress("UNCHECKED_CAST")
        return SaveableState.remember(inputs, saver, factory as NoArgFunction<Any?>, composer, 0) as ScrollPosition
    }

    @JvmStatic
    public fun Modifier.scrollModifier(state: ScrollPosition, isVertical: Boolean): Modifier {
        // isVertical is passed as an Orientation to the scroll modifier and unchanged to
        // ScrollingLayoutElement, so both parts share one state and one direction.
        return g_2.a(this, state, if (isVertical) Orientation.Vertical else Orientation.Horizontal, true, false, null, state.interactions, true, null, null)
            .then(ScrollingLayoutElement(state, isVertical))
    }

    /**
     * Rounds to one decimal place (a fraction of at least half rounds up) and formats the result.
     */
    @JvmStatic
    public fun formatFloat(float: Float): String {
        if (float.isNaN()) return "NaN"
        if (float.isInfinite()) {
            return if (float < 0f) "-Infinity" else "Infinity"
        }
        val digits = max(1, 0)
        // digits is 1, so values are scaled by 10: 1.26f gives 12.6, which truncates to 12 with a
        // fraction above 0.5, so 13 / 10 gives "1.3".
        val d = 10.0.pow(digits.toDouble()).toFloat()
        val scaled = float * d
        val truncated = scaled.toInt()
        // A negative fraction never reaches 0.5, so negative values drop their extra digits:
        // -1.26f gives "-1.2".
        val rounded: Float = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / d
        return if (digits > 0) {
            rounded.toString()
        } else {
            rounded.toInt().toString()
        }
    }

    @JvmStatic
    public fun TwoArgFunction<Any?, Continuation<Any?>, Any?>.invokeUndispatched(receiver: Any?, completion: Continuation<Any?>): Any? {
        val context = completion.context
        // The completion is wrapped, keeping its context unless it is the empty one, and the
        // function is then called directly in the current stack, with its return value passed
        // straight back.
        val continuation: BaseContinuation = if (context === EmptyCoroutineContext.INSTANCE) {
            RestrictedWrapper(completion)
        } else {
            ContextualWrapper(completion, context)
        }
        return invoke(receiver, continuation)
    }

    @JvmStatic
    public fun throwIllegalArgument(message: String): Unit {
        // This always throws, so code after a call never runs; the same holds for the two helpers
        // below.
        throw IllegalArgumentException(message)
    }

    @JvmStatic
    public fun throwIndexOutOfBounds(message: String): Unit {
        throw IndexOutOfBoundsException(message)
    }

    @JvmStatic
    public fun throwNoSuchElement(message: String): Unit {
        throw NoSuchElementException(message)
    }
}
}
