/*
 * Checks three launcher jobs on a started home screen under Robolectric: launching an app placed
 * on the home grid, placing an app on the grid from the dock icon's long-press menu, and narrowing
 * the drawer by its search field. start installs Mail and Notes through the shadow package
 * manager, builds MainActivity and waits until Mail is in the dock, returning Mail's InstalledApp
 * for tests to place. Gestures are synthetic MotionEvents sent to the decor view, each followed by
 * idle, and leave tears down the shared controller.
 */
package com.pelnevan.sms

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.apps.HomescreenApp
import app.apps.InstalledApp
import app.datastore.PreferenceKeys as Keys
import app.home.HomePager
import app.main.PreferenceKeys
import com.facebook.internal.FacebookInitProvider
import di.InjectedApplication
import di.SingletonComponent
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** Launcher jobs after the start: the home grid page, the long-press menu and the drawer search. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class LauncherJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Mail's package; it names the launcher filter, the SENDTO filter and the dock entry start
     * waits for.
     */
    private val pkg = "com.example.mail"
    /**
     * The component a tap on Mail must start.
     */
    private val main = ComponentName(pkg, "$pkg.Main")
    /**
     * A getter, so each use looks the database up again through the application's generated
     * component; the casts fail unless the application is an InjectedApplication with a
     * SingletonComponent.
     */
    private val apps get() = ((context as InjectedApplication).generatedComponent() as SingletonComponent).appsDatabase.get()
    /**
     * Set only by start; idle and leave skip the activity while it is uninitialized.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Installs Mail (a default dock app) and Notes, starts the home screen after the walkthrough, waits for Mail in the dock. */
    private fun start(): Pair<MainActivity, InstalledApp> {
        val pm = shadowOf(context.packageManager)
        for ((p, label) in listOf(pkg to "Mail", "com.example.notes" to "Notes")) {
            val info = ActivityInfo().apply { packageName = p; name = "$p.Main"; nonLocalizedLabel = label }
            info.applicationInfo = ApplicationInfo().apply { packageName = p; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = p; applicationInfo = info.applicationInfo })
            pm.addOrUpdateActivity(info)
            // MAIN with LAUNCHER makes each activity launchable.
            pm.addIntentFilterForActivity(ComponentName(p, info.name), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Only Mail also takes ACTION_SENDTO with the mailto scheme.
        pm.addIntentFilterForActivity(main, IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        setWalkthroughSeen(true)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        // Polls the dock DAO's first emission until it holds Mail, and takes Mail's InstalledApp
        // from that entry.
        val mail = await { runBlocking(Dispatchers.IO) { apps.hotseatAppDao().observeApps().first() }.firstOrNull { it.installedApp.packageName == pkg } }
        return controller.get() to mail.installedApp
    }

    /** Runs the looper and lays out until [get] gives a value (bounded poll, 15 s). */
    private fun <T : Any> await(get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        var v: T? = null
        // Each round runs the looper, then sleeps 100 ms of real time so off-thread database work
        // can progress.
        while (v == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(100); v = get() }
        // One last try after the 15 s deadline; still null makes checkNotNull throw
        // IllegalStateException.
        return checkNotNull(v ?: get())
    }

    /** Runs the main looper, then lays out the activity's Compose views (as a frame would; lazy lists compose their items there). */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        if (::controller.isInitialized) roots(controller.get().window.decorView).forEach { it.measureAndLayoutForTest() }
    }


    /**
     * Climbs from the node, itself included, to the first ancestor with OnClick and invokes it;
     * none makes firstNotNullOf throw.
     */
    private fun SemanticsNode.click() = generateSequence(this) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()

    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leave() {
        if (::controller.isInitialized) controller.pause().stop().destroy()
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun appPlacedOnTheHomeGridPageShowsThereAndLaunches() {
        val (activity, mail) = start()
        // Puts Mail on the home grid through the DAO.
        runBlocking(Dispatchers.IO) { apps.installedAppDao().insertApp(HomescreenApp(0, mail.appId, 1, 0, 0, mail)) }
        // The icon shows inside the horizontal home pager (the dock and the drawer are outside it).
        val icon = await {
            // The content description must contain "Mail" exactly, and the node or an ancestor
            // must carry a horizontal scroll range.
            composeNodes(activity).firstOrNull { n ->
                "Mail" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
                    generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            }
        }
        icon.click(); idle()
        // nextStartedActivity pops the recorded start; its component must be Mail's main activity.
        assertEquals(main, shadowOf(activity).nextStartedActivity?.component)
    }

    @Test
    fun longPressOnADockIconShowsItsMenuWhoseSetAGoalPutsTheAppOnTheHomeGrid() {
        val (activity, mail) = start()
        // No grid entry exists yet in this test, so the first Mail match by content description is
        // taken wherever it sits.
        val at = composeNodes(activity).first { "Mail" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.boundsInWindow.center
        // Press, move past the touch slop, hold for the long-press timeout, release.
        touch(activity, MotionEvent.ACTION_DOWN, at.x, at.y)
        touch(activity, MotionEvent.ACTION_MOVE, at.x + 60, at.y)
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 300L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300L))
        // Released at the moved point, so the gesture ends where the move left it.
        touch(activity, MotionEvent.ACTION_UP, at.x + 60, at.y)
        // Lists the card's unmerged nodes level by level: each step takes all children of the last
        // level until a level is empty.
        val menu = roots(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { r ->
            generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
        }
        // The failure message lists every text of the card.
        assertTrue(menu.flatMap { it.texts() }.toString(), menu.any { "Basic Shortcuts" in it.texts() })
        menu.first { "Set a Goal ..." in it.texts() }.click()
        // ifEmpty turns an empty list into null, so await keeps polling until the first entry is
        // stored.
        val placed = await { runBlocking(Dispatchers.IO) { apps.installedAppDao().observeApps().first() }.ifEmpty { null } }
        // Exactly one entry, Mail, on page index 1.
        assertEquals(listOf(mail.appId to 1), placed.map { it.app_id to it.pageIndex })
    }

    @Test
    fun typingInTheDrawerSearchFieldListsOnlyTheMatchingApp() {
        val (activity, _) = start()
        // The first node with a vertical scroll range is the pager holding the drawer.
        val pager = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        idle()
        // The first node with a SetText action is the search field.
        val field = composeNodes(activity).first { it.config.getOrNull(SemanticsActions.SetText) != null }
        field.config[SemanticsActions.RequestFocus].action!!()
        // The query "no" begins "Notes" only when case is ignored, and does not occur in "Mail".
        field.config[SemanticsActions.SetText].action!!(AnnotatedString("no"))
        // The result rows are the clickable texts.
        val results = await { composeNodes(activity).filter { it.config.contains(SemanticsActions.OnClick) }.flatMap { it.texts() }.takeIf { "Notes" in it } }
        // Notes is listed by then, so Mail's absence shows the filter applied.
        assertTrue(results.toString(), "Mail" !in results)
    }

    private fun touch(activity: MainActivity, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down time and event time are the same uptime; the event goes to the decor view.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        idle()
    }

    /**
     * Collects Compose roots depth first, not descending into a found root.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
}
