/*
 * Slides the animatable from a measured height to targetValue. It does nothing until the flag is
 * set and the height is positive.
 */
package app.walkthrough2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

suspend fun WalkthroughAnimationCoroutine(
    textMessageFromBottom: Animatable<Float, AnimationVector1D>,
    width: MutableState<Boolean>,
    height: MutableState<Int>,
    targetValue: Float,
) {
    if (!width.value) {
        return
    }
    if (height.value <= 0) {
        return
    }
    val endValueFromBottom = height.value.toFloat()
    // snapTo cancels any running animation first. With a 600 px height and a 72 px target, the
    // value then moves linearly from 600 to 72 over 1000 ms.
    textMessageFromBottom.snapTo(endValueFromBottom)
    textMessageFromBottom.animateTo(
        targetValue,
        animationSpec = tween(durationMillis = 1000, easing = LinearEasing)
    )
}
