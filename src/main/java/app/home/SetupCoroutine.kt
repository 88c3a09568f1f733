/*
 * Prepares the home screen once it appears by setting up the shared screen position manager,
 * choosing a performance tier and restyling the system bars. Swipe-down availability depends on
 * whether a slide-down panel config was given. The tier comes from a saved choice and device
 * memory, and the detected tier goes to listeners before a stored user tier or, failing that, a
 * client override is applied, so a chosen tier has the final say. Bar styling requires rootView to
 * belong to an Activity.
 */
package app.home

import android.app.Activity
import android.app.ActivityManager
import android.view.View
import androidx.compose.ui.graphics.toArgb
import androidx.core.view.WindowInsetsControllerCompat
import analytics.logSystem
import app.home2.HomeSlideDownPanelInfo
import logging.Logger2
import app.longpress.CallbackRegistry
import app.performance.PerformanceSettingsListener
import app.performance.PerformanceSettings as PerformanceSettingsManager
import app.performance.PerformanceSettings.PerformanceTier
import app.kit.PositionFlow
import app.kit.ScreenPosition2
import app.kit.ScreenPositionManager
import platform.builders.AppColors

internal class SetupCoroutine(private val swipeDownConfig: HomeSlideDownPanelInfo?, private val viewModel: HomeViewModel, private val rootView: View) {

    suspend fun invokeSuspend() {
        val isAvailable = swipeDownConfig != null
        ScreenPositionManager.let {
            // Only initialize position manager if needed
            if (!it.ready || it.instance == null) {
                Logger2.log("AppKitScreenPositionManager: setup() called")

                // Create new instance if needed
                if (it.instance == null) {
                    Logger2.log("AppKitScreenPositionManager: instance is null, creating new instance")
                    it.instance = ScreenPosition2()
                }

                val position = it.instance!!
                Logger2.log("PositionManager: setup() called with swipe down available: $isAvailable")
                // Availability is written only on first initialization, so a later call with a
                // different config keeps the first value.
                if (isAvailable) {
                    if (!position.isInitialized) {
                        position.isSwipeDownAvailable = true
                        position.isInitialized = true
                    }
                } else if (!position.isInitialized) {
                    position.isSwipeDownAvailable = false
                    position.isInitialized = true
                }
                // Runs on every pass through this block and resets the position to its start even
                // when the instance already existed.
                position.currentPosition = position.initialPosition
                it.ready = true
            }
        }
        val manager = PerformanceSettingsManager
        val memoryInfo = viewModel.memoryInfo.value as ActivityManager.MemoryInfo
        val storage = viewModel.tinyDbStorage
        manager.settingsStorage = storage
        val str = storage.prefs.getString("user_performance_settings_tier", "")
        val str2: String? = if (str != null) {
            if (str.isBlank()) null else str
        } else {
            null
        }
        // A missing or blank stored tier means no user choice, and any other string must be an
        // exact PerformanceTier name or valueOf throws.
        val valueOf = str2?.let { PerformanceTier.valueOf(it) }

        if (valueOf != null) {
            PerformanceSettingsManager.setUserTier(valueOf)
        }

        // Total device memory in GiB decides the detected tier
        val memoryGB = memoryInfo.totalMem.toDouble() / 1073741824.0
        val tier = when {
            memoryGB < 2.0 -> {
                PerformanceTier.LOW
            }

            memoryGB < 3.0 -> {
                PerformanceTier.LOW_MEDIUM
            }

            memoryGB < 4.0 -> {
                PerformanceTier.MEDIUM
            }

            memoryGB < 6.0 -> {
                PerformanceTier.MEDIUM_HIGH
            }

            memoryGB < 8.0 -> {
                PerformanceTier.HIGH
            }

            else -> {
                PerformanceTier.PREMIUM
            }
        }

        PerformanceSettingsManager.lowMemoryTierState.value = tier
        PerformanceSettingsManager.deviceTierState.value = memoryGB
        // This check runs after setUserTier, and the detected tier becomes current only when
        // neither a user nor an override tier is set.
        if (PerformanceSettingsManager.userTierState.value == null && PerformanceSettingsManager.overrideTierState.value == null) {
            PerformanceSettingsManager.currentTierState.value = tier
        }

        // Each PerformanceSettingsListener receives the detected tier and triggers its own
        // analytics event, so the event is logged once per matching listener and not at all when
        // none is registered.
        for (listener2 in CallbackRegistry.listeners) {
            if (listener2 is PerformanceSettingsListener) {
                val fetchedMap = mapOf(
                    Pair("performanceTierAutoDetected", tier.name),
                    Pair("performanceTierCurrent", tier.name)
                )

                logSystem("appkit_performance_settings_detected", properties = fetchedMap)
                listener2.onTierChanged(tier)
            }
        }

        // The user tier wins over the client override, which applies only when no user tier is
        // set.
        val setupUserTier = PerformanceSettingsManager.userTierState.value
        if (setupUserTier != null) {
            Logger2.log("AppKitPerformanceSettings apply tier override auto detect: user found")
            PerformanceSettingsManager.applyTier(setupUserTier,"user",null)
        } else {
            val overrideForcedTier = PerformanceSettingsManager.overrideTierState.value
            if (overrideForcedTier != null) {
                Logger2.log("AppKitPerformanceSettings apply tier override auto detect: client found")
                PerformanceSettingsManager.applyTier(overrideForcedTier, "client", null)

            }
        }

        PositionFlow.flow
        val bgColor = AppColors.background
        val context = rootView.context
        // Throws ClassCastException if the view's context is not an Activity.
        context as Activity
        val window = context.window
        val decorView = window.decorView
        val insetsController = WindowInsetsControllerCompat(window, decorView)

        // Clearing the light-appearance flags makes the bar icons draw in their light variant.
        if (insetsController.isAppearanceLightStatusBars) {
            insetsController.isAppearanceLightStatusBars = false
        }
        if (insetsController.isAppearanceLightNavigationBars) {
            insetsController.isAppearanceLightNavigationBars = false
        }

        window.statusBarColor = bgColor.toArgb()
        window.navigationBarColor = bgColor.toArgb()
    }
}
