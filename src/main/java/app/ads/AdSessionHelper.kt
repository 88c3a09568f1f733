/*
 * Static helpers reject ad sessions that are unstarted, finished or not native, validate
 * arguments, aim broadcasts at a receiver inside the app's own package, build and test Compose
 * rounded rectangles, handle characters and shift packed ranges. Instances only supply empty
 * StartStopListener callbacks. checkStarted ends by running checkNotFinished, and
 * sendExplicitBroadcast resolves the target component before it sets the action and sends.
 */
package app.ads

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import app.fonts.FontTypefaceFactory
import app.lifecycle.StartStopListener
import app.packing.RangePacker
import app.ranges.PackedRange
import app.scaling.ScaledValue
import app.session.DeleteAllBadgesContinuation
import app.session.DeleteBadgeContinuation
import java.util.Locale

open class AdSessionHelper() : StartStopListener {
@Suppress("UNUSED_PARAMETER")
constructor(mode: Int) : this()

public override fun onStart() {
}

public override fun onStop() {
}

public companion object {
    @JvmField
    public var sHelper: FontTypefaceFactory? = null

    /**
     * Builds a rectangle whose four corners all use [radius] (two floats packed into one [Long]).
     */
    @JvmStatic
    public fun createRoundedRectangle(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        radius: Long,
    ): RoundRect {
        // The high 32 bits hold the horizontal radius and the low 32 bits the vertical one, as raw
        // float bits; 4f high and 2f low give corners 4 wide and 2 tall.
        val x = Float.fromBits((radius shr 32).toInt())
        val y = Float.fromBits((radius and 0xffffffffL).toInt())
        val corner = CornerRadius(x, y)
        return RoundRect(left, top, right, bottom, corner, corner, corner, corner)
    }

    @JvmStatic
    public fun checkStarted(session: DeleteBadgeContinuation): Unit {
        // The start check runs first, so a session that is both unstarted and finished reports the
        // start error.
        if (!session.started) {
            throw IllegalStateException("AdSession is not started")
        }
        checkNotFinished(session)
    }

    @JvmStatic
    public fun requireNonNull(argument: Any?, message: String): Unit {
        if (argument == null) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    public fun requireNotEmpty(argument: String?, message: String): Unit {
        if (TextUtils.isEmpty(argument)) {
            throw IllegalArgumentException(message)
        }
    }

    @JvmStatic
    public fun setExplicitPackage(context: Context, intent: Intent, action: String): Unit {
        val manager = context.getPackageManager()
        try {
            val info = manager.getPackageInfo(context.getPackageName(), 2)
            // Each receiver whose taskAffinity equals the action overwrites the class name, so the
            // last match wins.
            for (receiver in info.receivers!!) {
                if (receiver.taskAffinity.equals(action)) {
                    intent.setClassName(receiver.packageName, receiver.name)
                }
            }
        } catch (e: Exception) {
            // Failures here, a null receivers array included, are printed and swallowed, and the
            // package is still set below.
            e.printStackTrace()
        }
        intent.setPackage(context.getPackageName())
    }

    @JvmStatic
    public fun checkNotFinished(session: DeleteBadgeContinuation): Unit {
        if (session.finished) {
            throw IllegalStateException("AdSession is finished")
        }
    }

    @JvmStatic
    public fun checkRadix(radix: Int): Unit {
        if (radix !in 2..36) {
            throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
        }
    }

    @JvmStatic
    public fun digitValue(char: Char): Int {
        // Character.digit gives -1 for input that is not a decimal digit, which require turns into
        // an IllegalArgumentException; '7' gives 7.
        val digit = Character.digit(char.code, 10)
        require(digit >= 0) { "Char $char is not a decimal digit" }
        return digit
    }

    @JvmStatic
    public fun checkNativeImpression(session: DeleteBadgeContinuation): Unit {
        val adType = session.level.kind
        if (DeleteAllBadgesContinuation.NATIVE != adType) {
            throw IllegalStateException("Impression event is not expected from the Native AdSession")
        }
    }

    @JvmStatic
    public fun Char.equals(char: Char, ignoreCase: Boolean): Boolean {
        if (this == char) return true
        if (!ignoreCase) return false
        // On the case-insensitive path 'a' and 'A' match through their uppercase forms, and the
        // lowercase check covers characters whose uppercase forms differ.
        val upperCurrentChar = this.uppercaseChar()
        val upperOtherChar = char.uppercaseChar()
        return upperCurrentChar == upperOtherChar || upperCurrentChar.lowercaseChar() == upperOtherChar.lowercaseChar()
    }

    /**
     * True when all four corners share one radius whose two packed halves are equal.
     */
    @JvmStatic
    public fun isUniformCornerRadius(rr: RoundRect): Boolean {
        val radius = rr.topLeftCornerRadius
        return radius.x == radius.y && radius == rr.topRightCornerRadius &&
                radius == rr.bottomRightCornerRadius && radius == rr.bottomLeftCornerRadius
    }

    @JvmStatic
    public fun Char.isWhitespace(): Boolean = Character.isWhitespace(this) || Character.isSpaceChar(this)

    @JvmStatic
    public fun scaleSize(scale: Float, size: Long): Long {
        // NaN or a scale of 1 or more returns size as given; a scale of 0.5 passes half the
        // magnitude, with the original size, to ScaledValue.withMagnitude.
        return if (!scale.isNaN() && !(scale >= 1.0f)) {
            ScaledValue.withMagnitude(ScaledValue.magnitude(size) * scale, size)
        } else {
            size
        }
    }

    @JvmStatic
    public fun sendExplicitBroadcast(context: Context, intent: Intent, action: String): Unit {
        setExplicitPackage(context, intent, action)
        intent.setAction(action)
        context.sendBroadcast(intent)
    }

    @JvmStatic
    public fun capitalizeChar(char: Char): String {
        val uppercase = char.uppercase(Locale.ROOT)
        val capitalized = if (uppercase.length > 1) {
            // A multi-character uppercase keeps only its first letter upper, so 'ß' gives "SS" and
            // then "Ss"; 'ŉ' keeps its whole uppercase form.
            if (char == 'ŉ') uppercase else "${uppercase[0]}${uppercase.substring(1).lowercase(Locale.ROOT)}"
        } else {
            val upper = char.uppercase(Locale.ROOT)
            if (uppercase == upper) {
                // A single-character result becomes the title-case character, so 'ǆ' gives 'ǅ',
                // not 'Ǆ'.
                char.titlecaseChar().toString()
            } else {
                uppercase
            }
        }
        return capitalized
    }

    /**
     * Shifts or trims the packed range [range1] after the packed range [range2] is taken out of it.
     */
    @JvmStatic
    public fun intersectRange(range1: Long, range2: Long): Long {
        var range1Start = PackedRange.start(range1)
        var range1End = PackedRange.end(range1)
        // Overlap means each range starts before the other ends, so ranges that only touch skip
        // this block.
        if (PackedRange.start(range2) < PackedRange.end(range1) && PackedRange.start(range1) < PackedRange.end(range2)) {
            if (PackedRange.contains(range2, range1)) {
                range1Start = PackedRange.start(range2)
                range1End = range1Start
            } else if (PackedRange.contains(range1, range2)) {
                // An inner range2 keeps range1's start and pulls its end in by range2's length.
                range1End -= PackedRange.length(range2)
            } else {
                val range2Start = PackedRange.start(range2)
                // In a partial overlap, a range2 starting at or before range1 moves range1's start
                // to range2's start and drops range2's length from the end; otherwise range1 ends
                // at range2's start, so 2–8 against 5–12 leaves 2–5.
                if (range1Start < PackedRange.end(range2) && range2Start <= range1Start) {
                    range1Start = PackedRange.start(range2)
                    range1End -= PackedRange.length(range2)
                } else {
                    range1End = PackedRange.start(range2)
                }
            }
        } else if (range1End > PackedRange.start(range2)) {
            range1Start -= PackedRange.length(range2)
            range1End -= PackedRange.length(range2)
        }
        return RangePacker.pack(range1Start, range1End)
    }
}
}
