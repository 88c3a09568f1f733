/*
 * Draws an analog clock for a fixed time as a Compose draw lambda: a filled circle with a border,
 * 60 minute ticks, 12 hour ticks, then the hour, minute and second hands. Every tick and hand is
 * drawn as a vertical line at 12 o'clock and rotated into place about the centre. Later drawing
 * lies on top, so hands cover ticks.
 */
package app.widgets.clock

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.withTransform

internal class ClockFaceDrawer(
    private val circleColor: Color,
    private val borderColor: Color,
    private val seconds: Int,
    private val minutes: Int,
    private val hours: Int,
    private val tickColor: Color,
    private val hourTickColor: Color,
    private val hourHandColor: Color,
    private val minuteHandColor: Color,
    private val secondHandColor: Color,
) : (DrawScope) -> Unit {

    override fun invoke(dp: DrawScope) {
        // The face size follows the width: a 200 px wide canvas gives radius 100, minute ticks 5
        // long and hour ticks 10 long.
        val radius = dp.size.width / 2f
        val centerPoint = dp.center
        val tickLength = radius / 20f

        // Draw the clock face
        dp.drawCircle(
            color = circleColor,
            radius = radius,
            center = centerPoint
        )
        // With no radius given, drawCircle uses half the smaller side of the draw area, and the 10
        // px stroke is centred on that edge.
        dp.drawCircle(
            color = borderColor,
            center = centerPoint,
            style = Stroke(width = 10f)
        )

        // Draw the clock ticks
        for (i in 0 until 60) {
            // Tick i starts on the rim at 12 o'clock and points inward; rotating by i/60 of a turn
            // places it, so i = 15 lands at 90 degrees, the 3 o'clock mark.
            dp.withTransform({ rotate(degrees = i / 60f * 360f, centerPoint) }) {
                val p1 = Offset(centerPoint.x, centerPoint.y - radius)
                val p2 = p1 + Offset(0f, tickLength)

                drawLine(tickColor, p1, p2, strokeWidth = 2f)
            }
        }

        // Draw the hour ticks
        val hourTickLength = radius / 10f
        for (i in 0 until 12) {
            // Hour ticks fall on every fifth minute-tick position and are drawn over them, twice
            // as long and wider.
            dp.withTransform({ rotate(degrees = i / 12f * 360f, centerPoint) }) {
                val p1 = Offset(centerPoint.x, centerPoint.y - radius)
                val p2 = p1 + Offset(0f, hourTickLength)

                drawLine(hourTickColor, p1, p2, strokeWidth = 8f)
            }
        }

        // Fractions of a full turn for each hand
        val secondFraction = seconds / 60f
        // Seconds feed into the minute fraction so the minute hand moves between marks: 15 min 30
        // s gives (15 + 0.5) / 60 ≈ 0.258 of a turn.
        val minuteFraction = (minutes + secondFraction) / 60f

        // Draw the hour hand
        val hourRotation = (hours + minuteFraction) / 12f * 360f
        // One full turn covers 12 hours, so later hours wrap: 15:30 gives (15 + 0.5) / 12 × 360 =
        // 465 degrees, the same as 105, the 3:30 position.
        dp.withTransform({ rotate(degrees = hourRotation, centerPoint) }) {
            // Each hand runs from a point above the centre down to the centre, reaching 0.5, 0.8
            // and 0.9 of the radius for hour, minute and second, with narrower strokes.
            drawLine(
                color = hourHandColor,
                start = Offset(centerPoint.x, centerPoint.y - radius * 0.5f),
                end = centerPoint,
                strokeWidth = 6f,
            )
        }

        // Draw the minute hand
        val minuteRotation = minuteFraction * 360f
        dp.withTransform({ rotate(degrees = minuteRotation, centerPoint) }) {
            drawLine(
                color = minuteHandColor,
                start = Offset(centerPoint.x, centerPoint.y - radius * 0.8f),
                end = centerPoint,
                strokeWidth = 5f
            )
        }

        // Draw the second hand
        val secondRotation = secondFraction * 360f
        // seconds is a whole number, so the second hand jumps in steps of 6 degrees.
        dp.withTransform({ rotate(degrees = secondRotation, centerPoint) }) {
            drawLine(
                color = secondHandColor,
                start = Offset(centerPoint.x, centerPoint.y - radius * 0.9f),
                end = centerPoint,
                strokeWidth = 4f
            )
        }
    }
}
