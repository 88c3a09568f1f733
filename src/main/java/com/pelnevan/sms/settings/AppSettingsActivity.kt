/*
 * Hosts the settings UI in a Compose activity whose base context is replaced by a font-scaled one.
 * onCreate turns on edge-to-edge drawing and sets SettingsContent as the content inside
 * ProvidePeopleFeed. SettingsContent calls SetupBarColors and builds the outer navigation graph,
 * and one of its routes shows SettingsScreen with a nested graph. The first scaled context is kept
 * in wrappedContext, and onResume copies its font scale into FontScaleContextWrapper.fontScale
 * until onDestroy clears it.
 */
package com.pelnevan.sms.settings

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.base.InjectedActivity
import app.base.LauncherSettingsNavGraph
import app.base.applyStatusBarStyle
import app.longpress.Screen
import app.base.StatusBarRestoreEffect
import app.walkthrough.ThemedContent as ProvidePeopleFeed
import app.walkthrough.WalkthroughColors
import app.walkthrough.extendedColors
import com.pelnevan.sms.FontScaleContextWrapper.FontScaleUtil
import com.pelnevan.sms.FontScaleContextWrapper
import kotlinx.coroutines.launch
import logging.Logger

class AppSettingsActivity : InjectedActivity() {

    private var wrappedContext: ContextWrapper? = null
    /**
     * Every attach passes the scaled context to super, but because of the null check only the
     * first one is stored.
     */
    override fun attachBaseContext(newBase: Context) {
        val scaledContext = FontScaleUtil.createScaledContext(newBase)
        if (wrappedContext == null) wrappedContext = scaledContext
        super.attachBaseContext(scaledContext)
    }

    /**
     * Nested settings host starting at Screen.SETTINGS. onBack goes to the graph builder, and
     * applyStatusBarStyle runs after the NavHost.
     */
    @Composable
    fun SettingsScreen(onBack: NavigateUpAction) {
        val navController = rememberNavController()
        NavHost(
            navController      = navController,
            startDestination   = Screen.SETTINGS.name,
            builder            = LauncherSettingsNavGraph(navController, onBack)
        )
        applyStatusBarStyle()
    }

    @Composable
    fun SetupBarColors() {
        val context = LocalContext.current
        val scope   = rememberCoroutineScope()
        val view    = LocalView.current

        // Keyed on context, so the effect runs again and disposes the old one only when the
        // composition's context changes.
        DisposableEffect(context) {
            val window = (context as AppSettingsActivity).window
            val controller = WindowInsetsControllerCompat(window, view)

            // The colour changes run in a coroutine on the composition's scope. Setting
            // isAppearanceLightStatusBars to false asks for light status bar icons over the bar
            // colour.
            scope.launch {
                window?.statusBarColor = extendedColors.statusBar.toArgb()
                controller.isAppearanceLightStatusBars = false
                Logger.i("controller.isAppearanceLightStatusBars c ${controller.isAppearanceLightStatusBars}")
            }

            // As the block's last expression, this supplies the result DisposableEffect uses when
            // the effect is disposed.
            StatusBarRestoreEffect(0, window, controller)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ProvidePeopleFeed(false, false) {
                SettingsContent(this@AppSettingsActivity)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        wrappedContext = null
    }

    override fun onResume() {
        super.onResume()
        // After onDestroy, wrappedContext is null and the copy is skipped.
        wrappedContext?.resources?.configuration?.fontScale?.let {
            FontScaleContextWrapper.fontScale = it
        }
    }
}
