package com.pelnevan.sms

import android.content.ComponentName
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.home.HomePager
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.settings.AppSettingsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** Settings, walkthrough and prompts: the drawer's settings entry, the walkthrough's end, the prompts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class SettingsJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private lateinit var controller: ActivityController<MainActivity>

    /** Starts MainActivity as the launcher does (walkthrough seen or not). */
    private fun start(seen: Boolean): MainActivity {
        setWalkthroughSeen(seen)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        idle()
        return controller.get()
    }

    private fun SemanticsNode.click() = generateSequence(this) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()

    private fun described(activity: MainActivity, text: String) =
        composeNodes(activity).firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @After
    fun leave() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun theDrawerHeadersSettingsEntryOpensTheSettings() {
        val activity = start(seen = true)
        val pager = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        idle { described(activity, "Settings") != null }
        described(activity, "Settings")!!.click()
        idle()
        assertEquals(ComponentName(context, AppSettingsActivity::class.java), shadowOf(activity).nextStartedActivity?.component)
    }

    @Test
    fun theWalkthroughsLastStepShowsTheHomeScreen() {
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_SMS)
        val activity = start(seen = false)
        idle { "Set SMS App" in composeTexts(activity) }
        node(activity, "Set SMS App").click()
        idle { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        assertTrue(composeTexts(activity).toString(), "Set SMS App" !in composeTexts(activity) &&
            composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null })
    }

    @Test
    fun theDefaultLauncherPageAdvancesOnceThisAppIsHome() {
        // Another launcher is home: the walkthrough starts on the launcher page.
        val pm = context.packageManager
        val other = ComponentName("com.example.home", "com.example.home.Home")
        val home = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) }
        val info = ActivityInfo().apply { packageName = other.packageName; name = other.className }
        info.applicationInfo = ApplicationInfo().apply { packageName = other.packageName }
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = other.packageName; applicationInfo = info.applicationInfo })
        shadowOf(pm).addOrUpdateActivity(info)
        shadowOf(pm).addIntentFilterForActivity(other, home)
        val both = arrayOf(other, ComponentName(context, MainActivity::class.java))
        pm.addPreferredActivity(home, 0, both, other)
        val activity = start(seen = false)
        idle { "Continue" in composeTexts(activity) }
        node(activity, "Continue").click()
        idle()
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // The user picks this app in the home picker and comes back.
        pm.clearPackagePreferredActivities(other.packageName)
        pm.addPreferredActivity(home, 0, both, both[1])
        controller.pause().resume()
        idle { "Set SMS App" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Set SMS App" in composeTexts(activity))
    }
}
