package app.util

import android.app.ActivityManager
import android.app.Application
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
        // The low half is always zero; for example, 1 packs to 4294967296.
        return (int1.toLong() shl 32) or (0L and 0xFFFFFFFFL)
    }

    /**
     * Returns whether the app has a task with activities (or foreground importance when no
     * application is given); null when the state can't be read.
     */
    @JvmStatic
    public fun isAppForeground(application: Application?): Boolean? {
        // Without an application, the process importance is used; 125 or below covers the
        // foreground and foreground-service levels.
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
            // A failed service lookup gives false, not null; only a failure reading the tasks
            // gives null.
            val manager = try {
                application.getSystemService("activity") as? ActivityManager
            } catch (e: RuntimeException) {
                null
            }
            manager?.appTasks?.any { task -> task.taskInfo.numActivities > 0 } ?: false
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     * Rounds to one decimal place (a fraction of at least half rounds up) and formats the result.
     */
    @JvmStatic
    public fun formatFloat(float: Float): String {
        // NaN and infinities return early because toInt would turn them into 0 or an Int extreme.
        if (float.isNaN()) return "NaN"
        if (float.isInfinite()) {
            return if (float < 0f) "-Infinity" else "Infinity"
        }
        // digits is always 1, so d is 10. For example, 2.35f scales to 23.5 and rounds to 2.4.
        // Negative fractions stay below 0.5, so -2.35f gives -2.3.
        val digits = max(1, 0)
        val d = 10.0.pow(digits.toDouble()).toFloat()
        val scaled = float * d
        val truncated = scaled.toInt()
        val rounded: Float = (if (scaled - truncated >= 0.5f) truncated + 1 else truncated) / d
        return if (digits > 0) {
            rounded.toString()
        } else {
            rounded.toInt().toString()
        }
    }

    @JvmStatic
    public fun throwIllegalArgument(message: String): Unit {
        // Always throws and never returns normally.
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
