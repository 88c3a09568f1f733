package app.walkthrough.nav

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import analytics.AbTest
import app.home3.HomeScreenViewModel
import app.home2.CalibrationState
import app.calibration.LocalCalibration
import app.navigation2.PermissionEvent
import db.WalkthroughManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import tracking.AnalyticsEvents
import tracking.Tracking2

/**
 * Full-screen walkthrough experience that hosts navigation into each walkthrough page.
 */
class WalkthroughScreen {

    @Composable
    fun Screen(
        navController: NavHostController,
        walkthroughManager: WalkthroughManager
    ) {
        val context = LocalContext.current
        val viewModel: HomeScreenViewModel = hiltViewModel()
        val calibrationState = LocalCalibration.current
        // Start destination; stays null until the walkthrough manager resolves it.
        val startDestination = remember { mutableStateOf<String?>(null) }
        val onStartDestination: (String) -> Unit = { startDestination.value = it }
        // The effect restarts when the destination changes, but it only asks the manager while the
        // destination is still null.
        LaunchedEffect(startDestination.value) {
            if (startDestination.value == null) {
                walkthroughManager.getStartingRoute(onStartDestination)
            }
        }
        val start = startDestination.value
        // Nothing is hosted until a start destination exists, because NavHost needs one when it is
        // built.
        if (start != null) {
            NavHost(navController = navController, startDestination = start) {
                composable(
                    route = PermissionType.LauncherPermission.name,
                    enterTransition = EnterTransitionOne,
                    exitTransition = ExitTransitionOne
                ) {
                    WalkthroughIntroDestination(this@WalkthroughScreen, viewModel, calibrationState, context, walkthroughManager)(this, it)
                }
                composable(
                    route = PermissionType.SmsPermission.name,
                    enterTransition = EnterTransitionTwo,
                    exitTransition = ExitTransitionTwo
                ) {
                    WalkthroughPermissionDestination(walkthroughManager)(this, it)
                }
                composable(
                    route = PermissionType.NotificationPermission.name,
                    enterTransition = EnterTransitionThree,
                    exitTransition = ExitTransitionThree
                ) {
                    WalkthroughDoneDestination(walkthroughManager)(this, it)
                }
                composable(
                    route = PermissionType.SecondLauncherPermission.name,
                    enterTransition = EnterTransitionFour,
                    exitTransition = ExitTransitionFour
                ) {
                    WalkthroughStartDestination(walkthroughManager)(this, it)
                }
            }
        }
    }

    /**
     * Logs the launcher grid, picks the widget span from the "widget_test" experiment
     * and hands the computed widgets to the view model.
     */
    suspend fun loadDeviceProfile(
        viewModel: HomeScreenViewModel,
        calibrationState: CalibrationState,
        context: Context
    ) {
        val grid = calibrationState.gridInfo
        val rows = grid.rows
        val columns = grid.columns
        Timber.d("HomeScreenPicker: Device Profile Rows: $rows, Columns: $columns")
        val variant = AbTest.getTestValueOldUserBase(context, "widget_test")
        // The "base" variant gets a span of 3. Every other value, including an unknown variant,
        // gets 2.
        val widgetSpan = if (variant == "base") 3 else 2
        // Widget layout is computed on the Default dispatcher. addWidgets then runs back on the
        // caller's context.
        val widgets = withContext(Dispatchers.Default) {
            AvailableSlotsCoroutine(rows, widgetSpan, columns)(this)
        }
        viewModel.addWidgets(widgets)
    }

    /**
     * Walkthrough destinations: route and order.
     */
    sealed class PermissionType(
        val name: String,
        val order: Int
    ) {
        /**
         * Route strings must equal the entries in routeStack, because the Skip handler compares
         * against and navigates by them.
         */
        data object LauncherPermission : PermissionType("launcher_permission", 2)
        data object SmsPermission : PermissionType("sms_permission", 4)
        data object NotificationPermission : PermissionType("notification_permission", 5)
        data object SecondLauncherPermission : PermissionType("second_launcher_permission", 6)
    }
}

/**
 * Handle walkthrough permission events.
 */
fun handlePermissionEvent(
    manager: WalkthroughManager,
    event: PermissionEvent
) { when (event) {
    is PermissionEvent.Proceed -> {
        manager.navigateToNextPage()
    }
    is PermissionEvent.Skip -> {
        val pending = manager.routeStack
        // The manager took the current page off pending when it showed it; the next page follows
        // as on Proceed, and with nothing left the walkthrough finishes.
        try {
            val upcoming = pending.firstOrNull()
            // The notification step is skipped when the permission is already granted.
            if (ContextCompat.checkSelfPermission(manager.context, "android.permission.POST_NOTIFICATIONS") ==
                PackageManager.PERMISSION_GRANTED &&
                upcoming == WalkthroughScreen.PermissionType.NotificationPermission.name
            ) {
                // Drops the notification route so the next page skips past it.
                pending.removeFirst()
            }
            manager.navigateToNextPage()
        } catch (e: Exception) {
            // Any failure, such as navigating to a route the graph lacks, is logged and not
            // rethrown.
            Timber.e(e)
        }
    }
    is PermissionEvent.BackFromSystemDialog -> {
        // Back-from-system-dialog events are only tracked. They neither advance nor navigate.
        Tracking2.trackEvent(AnalyticsEvents.WalkthroughEvents.walkthroughBackFromSystemDialogFactory(event.source), false)
    }
}
}
