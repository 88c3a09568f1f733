/*
 * Fires an impression callback once an element overlaps the screen's vertical span while the
 * lifecycle is started and the caller's isShown check passes. Layout callbacks set a visibility
 * flag, a lifecycle observer sets a screen-on flag, and a derived state combines both with a sent
 * flag that an effect watches. The sent flag resets when the element leaves the span or the
 * lifecycle stops, so the impression can fire again.
 */
package com.drasator.tech.yahoo.ads.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

@Composable
fun Modifier.onImpression(
    isShown: () -> Boolean,
    onImpression: () -> Unit
): Modifier = composed {
    // Converts the configuration height to pixels, e.g. 800dp at density 2.75 gives 2200f.
    val screenHeightPx = toPixels(LocalContext.current, LocalConfiguration.current.screenHeightDp)
    val lifecycleOwner = LocalLifecycleOwner.current
    val screenIsOn = remember { mutableStateOf(true) }
    val alreadySentImpression = remember { mutableStateOf(false) }
    val isAdVisibleWithinScreenBounds = remember { mutableStateOf(false) }

    // Derived state lets the keyed effect below restart only when this combined boolean flips.
    val shouldCallImpression =
        remember { derivedStateOf { isAdVisibleWithinScreenBounds.value && !alreadySentImpression.value && screenIsOn.value } }

    // Track whether the screen is on through the lifecycle start/stop events
    DisposableEffect(lifecycleOwner, isShown()){
        // The effect is keyed on the current isShown() result, so the observer is re-registered
        // when that changes.
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_START) {
                    screenIsOn.value = true
                    if (isShown() && shouldCallImpression.value && screenIsOn.value) {
                        alreadySentImpression.value = true
                        onImpression()
                    }
                } else if (event == Lifecycle.Event.ON_STOP) {
                    screenIsOn.value = false
                    // Clearing the flag on stop allows a fresh impression after the next start.
                    if (alreadySentImpression.value)
                        alreadySentImpression.value = false
                }
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }


    // Keyed on the boolean, so the block runs each time it changes and acts only when true.
    LaunchedEffect(shouldCallImpression.value) {
        if (shouldCallImpression.value) {
            if (isShown()) {
                alreadySentImpression.value = true
                onImpression()
            }
        }
    }

    onGloballyPositioned {
        // Maps the element's bottom edge to window coordinates; y at or above zero means the
        // element has not left through the top.
        val topPoint = it.localToWindow(Offset(0f, it.size.height.toFloat()))
        // With element top T and screen height S this gives T minus S; at or below zero means the
        // top is within the screen, e.g. T=1950, S=2000 gives -50 and counts even if only 50px
        // show.
        val bottomPoint = it.localToWindow(Offset(0f, -screenHeightPx))

        val isWithinTop = topPoint.y >= 0
        val isWithinBottom = bottomPoint.y <= 0

        isAdVisibleWithinScreenBounds.value = isWithinTop && isWithinBottom
        // Leaving the visible span rearms the impression for the next entry.
        if (!isAdVisibleWithinScreenBounds.value) {
            alreadySentImpression.value = false
        }
    }

}

/**
 * Multiplies by display density, e.g. 100dp at density 3.0 gives 300f.
 */
fun toPixels(context: Context, dp: Int): Float {
    return dp * context.resources.displayMetrics.density
}
