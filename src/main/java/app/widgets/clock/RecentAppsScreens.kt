/*
 * Draws the recent-apps widget as a translucent rounded panel holding one row of app icons.
 * recentAppsWidget starts the view model's load, collects its app list and passes it to
 * renderAppRow. renderAppRow lays out equal-width slots and hands each filled slot to
 * renderAppIcon. A long press plays haptic feedback and outlines the panel for 300 ms. The
 * calibrated icon size sets both the number of slots and the icon corner radius.
 */
package app.widgets.clock

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.apps.AppInfo
import app.home.LocalHomeState
import app.launcher.LocalLauncherSettings
import app.ui.animation.AppearAnimations
import app.ui.badge.ShapeInfo
import app.ui.badge.ShapeName
import app.ui.calibration.LocalCalibration
import app.widgets.WidgetKind
import kotlinx.coroutines.delay

@Composable
fun renderAppIcon(
    app: AppInfo,
    kind: WidgetKind,
    quickEditMode: Boolean
) {
    // Starts false so FadeIn sees a false-to-true change when the effect below flips it after the
    // first composition, animating the icon in once each time it enters composition.
    var isVisible by remember { mutableStateOf(false) }
    val calibration = LocalCalibration.current
    // The calibrated icon size doubles as the corner radius of the rounded-corner icon shape.
    val borderRadius = calibration.iconSize
    val context = LocalContext.current

    LaunchedEffect(Unit) {
        isVisible = true
    }

    Column(
        Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Apps without an icon still get an empty Column, so their slot in the row keeps its
        // width.
        if (app.icon != null) {
            val shape = ShapeInfo(ShapeName.ROUNDED_CORNER, borderRadius, 0)
            AppearAnimations.FadeIn(isVisible) {
                ModifiedContent(context, app, kind, shape, quickEditMode)
            }
        }
    }
}

@Composable
fun renderAppRow(
    appInfos: List<AppInfo>,
    kind: WidgetKind,
    quickEditMode: Boolean
) {

    val calibration = LocalCalibration.current
    // The slot loop below runs once per unit of this value; remember is keyed on calibration, so a
    // new calibration object rebuilds it.
    val counter by remember(calibration) { derivedStateOf { calibration.iconSize } }
    val borderRadius = calibration.iconSize

    val showPadding = remember { mutableStateOf(false) }
    // Keyed on the list, so each new app list recomputes whether any icon exists; the effect runs
    // after composition, so the first frame always uses the fixed height.
    LaunchedEffect(key1 = appInfos) {
        showPadding.value = appInfos.filter { app -> app.icon != null }.isNotEmpty()
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(0.dp, 10.dp)
            .let {
                // Until icons are available the row keeps the height of one icon
                if (!showPadding.value)
                    // For example, an iconSize of 48 pins the row's content to 48 dp, with the 10
                    // dp vertical padding outside it on each side.
                    it.height(borderRadius.dp)
                else
                    it
            },
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Slots past the end of appInfos stay as empty weighted Boxes. For example, a counter of 5
        // with 3 apps fills slots 0–2 and leaves 3–4 blank, so the icons keep the same spacing
        // whatever the count.
        for (index in 0..<counter) {
            Box(
                modifier = Modifier
                    .wrapContentSize()
                    .weight(1f, true),
            ) {
                if (index < appInfos.size)
                    renderAppIcon(appInfos[index], kind, quickEditMode)
            }
        }
    }
}

@Composable
fun recentAppsWidget(
    widget: WidgetData,
    viewModel: RecentAppsWidgetViewModel = viewModel(),
    quickEditMode: Boolean = true
) {
    val hapticFeedback = LocalHapticFeedback.current
    val homeState = LocalHomeState.current
    LocalCalibration.current
    val appInfosState = viewModel.apps.collectAsStateWithLifecycle()
    val appInfos by appInfosState
    val hasApps by remember { derivedStateOf { appInfosState.value.isNotEmpty() } }
    val isPressed = remember { mutableStateOf(false) }
    val borderColor = Color.White.copy(alpha = 0.7f)
    val backgroundColor = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.4f)
    // The Int argument is a percentage of the shape's shorter side, not dp.
    val shape = RoundedCornerShape(26)
    LocalLauncherSettings.current

    // Restarts whenever the flag changes; once the flag is true, it waits 300 ms and clears it,
    // which removes the border. A second long press while the flag is still true writes the same
    // value and does not restart the timer.
    LaunchedEffect(key1 = isPressed.value) {
        if (isPressed.value) {
            delay(300)
            isPressed.value = false
        }
    }

    // Runs once while the widget stays in composition; leaving and re-entering composition calls
    // load again.
    LaunchedEffect(key1 = Unit) {
        viewModel.load(widget, homeState)
    }

    val baseModifier = Modifier
        .fillMaxWidth()
        .then(
            if (isPressed.value) {
                // Pressed and idle states share the same background; only the 2 dp border differs.
                Modifier
                    .border(
                        width = 2.dp,
                        color = borderColor,
                        shape = shape
                    )
                    .background(
                        color = backgroundColor,
                        shape = shape
                    )
            } else {
                Modifier
                    .background(
                        color = backgroundColor,
                        shape = shape
                    )
            }
        )
        .pointerInput(Unit) {
            // The pointerInput key is Unit, so this detector survives recompositions; it writes
            // only the remembered isPressed state, which stays the same object.
            detectTapGestures(
                onLongPress = {
                    hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
                    isPressed.value = true
                }
            )
        }

    Column(
        modifier = baseModifier
    ) {
        hasApps
        renderAppRow(appInfos, WidgetKind.RECENT_APPS_WIDGET, quickEditMode)
    }
}
