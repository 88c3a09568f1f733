/*
 * Draws one launcher app icon as a rounded tile with a live notification badge and a click action.
 * The composable resolves the item to an InstalledApp, observes two badge-count tables in a
 * LaunchedEffect, picks padding and background colour from how the icon was produced, and passes
 * everything to BadgeDrawer. A click launches the app with a source key from shapeKey, then
 * records the app as recent and then frequent on the IO dispatcher. If resolveAppInfo gives null
 * or the shape is not ROUNDED_CORNER, nothing is drawn.
 */
package app.longpress

import androidx.hilt.navigation.compose.hiltViewModel
import android.app.Activity
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.VectorDrawable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.apps.HomeItem
import app.apps.HomescreenApp
import app.apps.HotseatApp
import app.apps.InstalledApp
import app.home.LocalAppLauncher
import app.home.LocalTinyDbStorage
import app.screen.AppScreen
import app.analytics.AppListSource
import app.ui.badge.BadgeDrawer
import app.ui.badge.ShapeInfo
import app.ui.badge.ShapeName
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import platform.builders.AppColors

@Composable
fun AppIcon(
    activity: Activity,
    app: HomeItem,
    screen: AppScreen? = null,
    variant: AppListSource? = null,
    shapeInfo: ShapeInfo,
    enabled: Boolean = true,
    selected: Boolean = false
) {
    val appLongPressViewModel: AppLongPressViewModel = hiltViewModel()
    val badgeViewModel: BadgeViewModel = hiltViewModel()
    // Latest badge count. It starts at 0, so no count shows until a flow emits; the collector
    // writes it and the read below triggers recomposition.
    val s = remember { mutableIntStateOf(0) }
    val launcher = LocalAppLauncher.current
    // This runs on every recomposition while selected is true; a false value never clears the
    // selection here.
    if (selected) appLongPressViewModel.setAppSelected(true, app)
    // An explicit screen wins and keeps the variant; otherwise the item type decides. For example,
    // a HomescreenApp with no screen gives (HOME_SCREEN, null), and any variant is dropped.
    val screenPair = when {
        screen != null -> Pair(screen, variant)
        app is InstalledApp -> Pair(AppScreen.ALL_APP_SCREEN, variant)
        app is HomescreenApp -> Pair(AppScreen.HOME_SCREEN, null)
        app is HotseatApp -> Pair(AppScreen.HOTSEAT, null)
        else -> Pair(AppScreen.ALL_APP_SCREEN, null)
    }
    val ia = resolveAppInfo(app)
    val storage = LocalTinyDbStorage.current
    val scope = rememberCoroutineScope()
    if (ia != null) {
        // Keyed on the package name only, so a new activity name alone does not restart
        // collection; when ia turns null the effect leaves composition and collection is
        // cancelled.
        LaunchedEffect(ia.packageName) {
            val packageName = ia.packageName
            val activityName = ia.activityName
            (if (activityName.isNullOrBlank()) {
                emptyFlow<Int>()
            } else {
                // The try only covers building the flow, not failures during collection; the
                // fallback emits a single null so combine can still produce a value.
                val n = try {
                    badgeViewModel.repository.database.notificationBadgeDao().observeNotifBadges(packageName)
                } catch (e: Exception) {
                    ErrorReporter.reportException("Error getting notif badge",e)
                    flow { emit(null) }
                }
                val custom = try {
                    badgeViewModel.repository.database.customNotificationBadgeDao()
                        .observeCustomBadges(packageName, activityName)
                } catch (e: Exception) {
                    ErrorReporter.reportException("Error getting custom notif badge",e)
                    flow { emit(null) }
                }
                // A custom count overrides the notification count: custom 3 with notif 7 gives 3,
                // custom null with notif 7 gives 7, both null give 0. combine waits until each
                // side has emitted once.
                combine(n, custom) { n, custom ->
                    custom?.notificationCount ?: n?.notificationCount ?: 0
                }
            }).collect { value ->
                s.value = value
            }
        }
    }
    if (ia != null) {
        if (shapeInfo.shapeName == ShapeName.ROUNDED_CORNER) {
            val iconDrawable = ia.icon
            val wasAdaptive = ia.wasOriginallyAdaptive
            val wasBitmap = !wasAdaptive && iconDrawable is BitmapDrawable

            // Adaptive and plain bitmap icons fill the tile with no padding; other drawables get
            // the shape's padding.
            val shapePadding = if (wasAdaptive || wasBitmap) {
                0.dp
            } else {
                shapeInfo.shapePadding
            }
            // The vector check comes first, so a vector icon gets the default background even if
            // it was adaptive.
            val color = when {
                iconDrawable is VectorDrawable -> Color(AppColors.defaultBackground.toULong())
                wasAdaptive -> Color(AppColors.adaptiveBackground.toULong())
                else -> ia.dominantColor?.let { Color(it) } ?: Color(AppColors.defaultBackground.toULong())
            }
            val shape = RoundedCornerShape(shapeInfo.shapeRadiusPercent)
            val icon: @Composable (() -> Unit) = @Composable {
                AppIconRenderer.drawIcon(
                    ia.icon,
                    ia,
                    shapeInfo
                )
            }
            val shapeSize = shapeInfo.shapeSize
            val badgeCount = s.value

            // Remembered over its captured values so BadgeDrawer keeps the same lambda across
            // recompositions until one of them changes.
            val key = remember(enabled, activity, screenPair, ia, launcher, scope, storage) {
                {
                    // The launch is gated on enabled, but the recent and frequent writes below run
                    // either way.
                    if (enabled) {
                        launcher.launchApp(activity, ia, shapeKey(screenPair))
                    }
                    // Both writes run in sequence, recent before frequent, in the composition's
                    // scope, so leaving composition cancels writes that have not finished.
                    scope.launch {
                        withContext(Dispatchers.IO) {
                            storage.addRecentApp(
                                ia.packageName,
                                ia.activityName
                            )
                        }
                        withContext(Dispatchers.IO) {
                            storage.addFrequentApp(
                                ia.packageName,
                                ia.activityName
                            )
                        }
                    }
                    // Makes the lambda return Unit instead of the Job from launch.
                    Unit
                }
            }

            BadgeDrawer.drawBadge(
                shape = shape,
                content = icon,
                shapeSize = shapeSize,
                shapePadding = shapePadding,
                shapeColor = color,
                minSize = badgeCount,
                onClick = key
            )
        }
    }
}

/**
 * Joins the screen name and the source value with an underscore, e.g. (ALL_APP_SCREEN, source)
 * gives "ALL_APP_SCREEN_" followed by that source's value; with no source it is just the name,
 * e.g. "HOTSEAT".
 */
fun shapeKey(pair: Pair<AppScreen, AppListSource?>): String {
    return if (pair.second != null) {
        "${pair.first.name}_${pair.second!!.value}"
    } else {
        pair.first.name
    }
}

/**
 * Hotseat and homescreen items yield their wrapped installedApp; any other HomeItem type gives
 * null, and the icon then draws nothing.
 */
fun resolveAppInfo(app: HomeItem): InstalledApp? {
    return when {
        app is InstalledApp -> app
        app is HotseatApp -> app.installedApp
        app is HomescreenApp -> app.installedApp
        else -> null
    }
}
