/*
 * Tests the settings screens, the walkthrough's launcher and SMS steps, the rating prompt and the
 * stored performance tier under Robolectric. Tests drive MainActivity through the controller field
 * or build AppSettingsActivity directly. They click by walking up to the nearest node with an
 * OnClick action and wait with idle, which retries for at most 10 s. State outlives a test through
 * the persisted walkthrough flag, the datastore counters and the PerformanceSettings state flows.
 * leave resets the flag and the user tier, and start sets the flag before the activity is built so
 * the first screen follows it.
 */
package com.pelnevan.sms

import android.content.ComponentName
import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.app.role.RoleManager
import android.os.Build
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.home.HomePager
import app.performance.PerformanceSettings
import app.performance.PerformanceSettings.PerformanceTier
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.settings.AppSettingsActivity
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTelephony
import app.datastore.PreferenceKeys as Keys
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

/** Settings, walkthrough and prompts: the drawer's settings entry, the walkthrough's end, the prompts. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class SettingsJobsTest {
    /**
     * Application context; its shadow holds granted permissions and its package manager the
     * installed fake homes.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Reassigned by each start call, so a test that starts twice must destroy the first activity
     * before that.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Starts MainActivity as the launcher does (walkthrough seen or not). */
    private fun start(seen: Boolean): MainActivity {
        // The flag picks the first screen: true opens home, false opens the walkthrough.
        setWalkthroughSeen(seen)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        // Lets the work queued at start land before the caller reads the tree.
        idle()
        return controller.get()
    }

    /**
     * Clicks the node or its nearest ancestor with a click action; firstNotNullOf throws if no
     * node up to the root has one.
     */
    private fun SemanticsNode.click() = generateSequence(this) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()

    /**
     * Exact match against an entry of the node's content descriptions, or null if no node carries
     * it.
     */
    private fun described(activity: MainActivity, text: String) =
        composeNodes(activity).firstOrNull { text in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leave() {
        // Only tests that called start have a controller; the others build AppSettingsActivity
        // directly.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        // A tier set by a test would otherwise stay in the app-wide state for the next test.
        PerformanceSettings.userTierState.value = null
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun theDrawerHeadersSettingsEntryOpensTheSettings() {
        val activity = start(seen = true)
        val pager = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        // Home page plus one is the drawer, whose header holds the Settings entry.
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        idle { described(activity, "Settings") != null }
        described(activity, "Settings")!!.click()
        idle()
        // The entry starts AppSettingsActivity; the test checks only the component of the recorded
        // intent.
        assertEquals(ComponentName(context, AppSettingsActivity::class.java), shadowOf(activity).nextStartedActivity?.component)
    }

    /** The settings activity that the drawer's entry starts, on its "More Settings" (the launcher settings list). */
    private fun launcherSettings(): AppSettingsActivity {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, Intent(context, AppSettingsActivity::class.java)).setup().get()
        // "More Settings" marks the top settings list; "Search engine" marks the launcher list
        // opened from it.
        idle { "More Settings" in composeTexts(activity) }
        node(activity, "More Settings").click()
        idle { "Search engine" in composeTexts(activity) }
        return activity
    }

    @Test
    fun theLauncherSettingsListShowsItsItemsAndEachOpensItsScreen() {
        val activity = launcherSettings()
        // Each item maps to a text its own screen shows; both report items lead to screens showing
        // "Feedback".
        val screens = mapOf("Search engine" to "DuckDuckGo", "FAQ" to "How do I change the search engine?",
            "Performance" to "Select mode", "Bug Report" to "Feedback", "User Feedback" to "Feedback")
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(screens.keys + listOf("About", "Notification badges")))
        for ((item, shown) in screens) {
            node(activity, item).click()
            // Waits until the item's text shows and "About" is gone, which means the list has been
            // left.
            idle { shown in composeTexts(activity) && "About" !in composeTexts(activity) }
            assertTrue(item + composeTexts(activity), shown in composeTexts(activity) && "About" !in composeTexts(activity))
            // Back returns to the list, confirmed by "About" showing again.
            activity.onBackPressedDispatcher.onBackPressed()
            idle { "About" in composeTexts(activity) }
        }
    }

    @Test
    fun aDoubleTapOnTheSettingsTitleShowsTheInformationCenter() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java, Intent(context, AppSettingsActivity::class.java)).setup().get()
        idle { "More Settings" in composeTexts(activity) }
        // Centre of the title in window coordinates, where both taps land.
        val at = node(activity, "Settings").boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        // Two taps: down at 0 ms and up at 50 ms, then down at 150 ms and up at 200 ms. Each event
        // gets its own gesture's down time, and the second tap starts 100 ms after the first
        // lifts.
        for ((down, dt, action) in listOf(Triple(0L, 0L, MotionEvent.ACTION_DOWN), Triple(0L, 50L, MotionEvent.ACTION_UP),
                Triple(150L, 150L, MotionEvent.ACTION_DOWN), Triple(150L, 200L, MotionEvent.ACTION_UP))) {
            activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t + down, t + dt, action, at.x, at.y, 0))
            // Idles after each event so the gesture handler sees them in order, with their
            // timeouts posted.
            idle()
        }
        idle { "Information Center" in composeTexts(activity) }
        // The information screen must also show the device model string Robolectric reports.
        assertTrue(composeTexts(activity).toString(), "Information Center" in composeTexts(activity) && Build.MODEL in composeTexts(activity))
    }

    @Test
    fun aChosenSearchEngineIsUsedByTheDrawersWebSearch() {
        val home = start(seen = true)
        val pager = composeNodes(home).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        idle { described(home, "Settings") != null }
        // Types the query into the drawer's text field and clicks its "Search the Web" row,
        // waiting for each to appear.
        val webSearch = { query: String ->
            idle { composeNodes(home).any { it.config.getOrNull(SemanticsActions.SetText) != null } }
            val bar = composeNodes(home).first { it.config.getOrNull(SemanticsActions.SetText) != null }
            bar.config[SemanticsActions.RequestFocus].action!!()
            bar.config[SemanticsActions.SetText].action!!(androidx.compose.ui.text.AnnotatedString(query))
            idle { "Search the Web" in composeTexts(home) }
            node(home, "Search the Web").click()
            idle()
        }
        // A first web search leaves the drawer's search open with its query.
        webSearch("tide tables")
        // Empties the queue of recorded starts so later reads see only the intents that come
        // after.
        while (shadowOf(home).nextStartedActivity != null) Unit
        // In the same session the drawer header's Settings opens the settings, where the user picks another engine and comes back.
        described(home, "Settings")!!.click()
        // Home is paused and stopped as if the settings screen covered it; that screen is then
        // built directly rather than from the recorded intent.
        controller.pause().stop()
        val settings = launcherSettings()
        node(settings, "Search engine").click()
        idle { "Google" in composeTexts(settings) }
        // The engines' radio buttons, in the screen's order: Yahoo, Google, DuckDuckGo.
        composeNodes(settings).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.RadioButton }[1].click()
        idle()
        // Brings home back through onRestart, start and resume, as returning from settings does.
        controller.restart().start().resume()
        while (shadowOf(home).nextStartedActivity != null) Unit
        webSearch("cats")
        // With the chosen engine the intent's data is exactly the engine's url and the query, with
        // no further parameters.
        assertEquals("https://www.google.com/search?q=cats", shadowOf(home).nextStartedActivity?.dataString)
        // An ampersand in the query is encoded, so the engine gets the whole query.
        webSearch("fish & chips")
        // Spaces are encoded as %20 and & as %26 here.
        assertEquals("https://www.google.com/search?q=fish%20%26%20chips", shadowOf(home).nextStartedActivity?.dataString)
    }

    @Test
    fun theWalkthroughsLastStepShowsTheHomeScreen() {
        // Only READ_SMS is granted before the walkthrough starts.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_SMS)
        val activity = start(seen = false)
        idle { "Set SMS App" in composeTexts(activity) }
        node(activity, "Set SMS App").click()
        // Done once the SMS step is gone and a vertically scrolling node, the home pager, is
        // composed.
        idle { "Set SMS App" !in composeTexts(activity) && composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        assertTrue(composeTexts(activity).toString(), "Set SMS App" !in composeTexts(activity) &&
            composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null })
    }

    @Test
    fun theDefaultLauncherPageAdvancesOnceThisAppIsHome() {
        // Another launcher is home: the walkthrough starts on the launcher page.
        val (home, both) = anotherHome()
        val pm = context.packageManager
        val activity = start(seen = false)
        // The launcher page's button sends the user to the system home settings.
        idle { "Continue" in composeTexts(activity) }
        node(activity, "Continue").click()
        idle()
        assertEquals(android.provider.Settings.ACTION_HOME_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
        // The user picks this app in the home picker and comes back.
        pm.clearPackagePreferredActivities(both[0].packageName)
        pm.addPreferredActivity(home, 0, both, both[1])
        // Pause and resume make the walkthrough check the preferred home again; it then moves on
        // to the SMS step.
        controller.pause().resume()
        idle { "Set SMS App" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "Set SMS App" in composeTexts(activity))
    }

    /** Installs another home app and makes it the preferred home; returns the HOME filter and both homes (other, this app). */
    private fun anotherHome(): Pair<IntentFilter, Array<ComponentName>> {
        val pm = context.packageManager
        val other = ComponentName("com.example.home", "com.example.home.Home")
        // A HOME filter needs the DEFAULT category as well as HOME to match the home intent.
        val home = IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT) }
        val info = ActivityInfo().apply { packageName = other.packageName; name = other.className }
        info.applicationInfo = ApplicationInfo().apply { packageName = other.packageName }
        shadowOf(pm).installPackage(PackageInfo().apply { packageName = other.packageName; applicationInfo = info.applicationInfo })
        shadowOf(pm).addOrUpdateActivity(info)
        shadowOf(pm).addIntentFilterForActivity(other, home)
        val both = arrayOf(other, ComponentName(context, MainActivity::class.java))
        // Makes the other app preferred for HOME among the two candidates, so this app is not the
        // default home.
        pm.addPreferredActivity(home, 0, both, other)
        return home to both
    }

    /** The texts of the dialogs on screen (their own windows). */
    private fun dialogTexts(): List<String> {
        // Collects Text entries of a node and all its descendants, depth-first.
        fun texts(n: SemanticsNode): List<String> = n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        // Finds the Compose roots in a dialog window; unlike composeNodes, it runs no layout pass
        // first.
        fun texts(v: View): List<String> = if (v is ViewRootForTest) texts(v.semanticsOwner.unmergedRootSemanticsNode)
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } }.orEmpty()
        // Only dialogs still showing count; each has its own window and decor view.
        return ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { texts(it.window!!.decorView) }
    }

    @Test
    fun theRatingPromptWaitsForAReturningUser() {
        // Grants the same permissions, SMS package and role as becomeDefaultSmsApp, so home shows
        // the inbox.
        shadowOf(context as android.app.Application).grantPermissions(Manifest.permission.READ_SMS, Manifest.permission.SEND_SMS,
            Manifest.permission.RECEIVE_SMS, Manifest.permission.READ_CONTACTS, Manifest.permission.READ_PHONE_STATE)
        ShadowTelephony.ShadowSms.setDefaultSmsPackage(context.packageName)
        shadowOf(context.getSystemService(RoleManager::class.java)).addHeldRole(RoleManager.ROLE_SMS)
        val activity = start(seen = true)
        // The horizontally scrolling node is scrolled to its index 0, where the inbox shows.
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        // The first inbox view: no prompt (waits the bounded 10 s for one).
        idle { "Ask for a review" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Ask for a review" !in dialogTexts())
        // Later the app has been opened more than once and more than one chat opened.
        val store = checkNotNull(app.main.PreferenceKeys.dataStore)
        // Both counts are set to 2, which passes both "more than once" conditions.
        store.setInt(Keys.openCount, 2)
        store.setInt(Keys.threadOpenCount, 2)
        // Waits until the store reads the thread count back, so the prompt's check can see it.
        runBlocking { while (store.observeKey(Keys.threadOpenCount).first() != 2) Thread.sleep(50) }
        idle { "Ask for a review" in dialogTexts() }
        assertTrue(dialogTexts().toString(), "Ask for a review" in dialogTexts())
    }

    @Test
    fun theSettingsActivityCopiesItsScaledFontSize() {
        // The system font scale that the settings activity reads at creation.
        RuntimeEnvironment.setFontScale(1.3f)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        Robolectric.buildActivity(AppSettingsActivity::class.java).setup()
        // FontScaleContextWrapper reports its own scale, 1.35, which differs from the system's
        // 1.3; the check allows 0.001 either way.
        assertEquals(1.35f, FontScaleContextWrapper.getFontScale(), 0.001f)
    }

    @Test
    fun aChosenPerformanceTierIsSavedAndReadBackOnTheNextStart() {
        start(seen = true)
        // What the performance screen's step buttons and slider call.
        PerformanceSettings.setUserTier(PerformanceTier.HIGH)
        // The tier is saved asynchronously, so the test waits until the key appears before
        // checking the stored name.
        val prefs = context.getSharedPreferences(".prefs", Context.MODE_PRIVATE)
        idle { prefs.getString("user_performance_settings_tier", null) != null }
        assertEquals("HIGH", prefs.getString("user_performance_settings_tier", null))
        // The next start, as in a new process: no tier in memory, and Robolectric's device memory alone gives LOW.
        controller.pause().stop().destroy()
        // Clearing both in-memory states means the next start can get HIGH only from the saved
        // preference.
        PerformanceSettings.userTierState.value = null
        PerformanceSettings.currentTierState.value = null
        start(seen = true)
        // Reads back the saved HIGH instead of the LOW that device memory alone would give.
        assertEquals(PerformanceTier.HIGH, PerformanceSettings.currentTier())
    }
}
