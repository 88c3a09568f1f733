/*
 * Drives the started home screen under Robolectric to check the long-press card's rows, what they
 * launch or change, and where icons land on the home grid and in the dock. Every test begins with
 * start, which installs launchable packages through the shadow package manager, builds
 * MainActivity and polls the apps database until the dock and the home-screen app list are filled.
 * Gestures are synthetic MotionEvents sent to the window's decor view, each followed by idle,
 * which runs the main looper and lays out every Compose root so semantics nodes and bounds are
 * current. Results are read from the apps DAOs on Dispatchers.IO or from the semantics tree of the
 * activity or the latest dialog, and leave tears down the controller that start set.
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
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.apps.HomescreenApp
import app.apps.InstalledApp
import app.home.HomePager
import com.facebook.internal.FacebookInitProvider
import dorrinex.HomeScreenPickerState
import di.InjectedApplication
import di.SingletonComponent
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The launcher's long-press card, its rows and the home grid's cells, from the started home screen. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class LauncherCardJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use looks the database up again through the application's generated
     * component; the casts throw ClassCastException unless the application is an
     * InjectedApplication whose component is a SingletonComponent.
     */
    private val apps get() = ((context as InjectedApplication).generatedComponent() as SingletonComponent).appsDatabase.get()
    /**
     * Set only by start; idle and leave check isInitialized, so a test that fails before start
     * does not also fail in teardown.
     */
    private lateinit var controller: ActivityController<MainActivity>

    /** Installs Mail (a default dock app), Notes and Maps, starts the home screen after the walkthrough, waits for the dock. */
    private fun start(more: Map<String, String> = emptyMap()): Pair<MainActivity, Map<String, InstalledApp>> {
        val pm = shadowOf(context.packageManager)
        // Builds a label-to-package map, e.g. "Notes" to com.example.notes, then adds more; a key
        // in more that repeats a default label replaces that default's package.
        for ((label, p) in listOf("Mail", "Notes", "Maps").associateWith { "com.example.${it.lowercase()}" } + more) {
            // Each package gets one activity named "<package>.Main" carrying the label, and the
            // PackageInfo shares the same ApplicationInfo, so package and activity agree on the
            // label.
            val info = ActivityInfo().apply { packageName = p; name = "$p.Main"; nonLocalizedLabel = label }
            info.applicationInfo = ApplicationInfo().apply { packageName = p; nonLocalizedLabel = label }
            pm.installPackage(PackageInfo().apply { packageName = p; applicationInfo = info.applicationInfo })
            pm.addOrUpdateActivity(info)
            // The MAIN action with the LAUNCHER category is what makes the activity count as
            // launchable.
            pm.addIntentFilterForActivity(ComponentName(p, info.name), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        }
        // Only Mail also takes ACTION_SENDTO with the mailto scheme; the dock wait below looks for
        // com.example.mail in particular.
        pm.addIntentFilterForActivity(ComponentName("com.example.mail", "com.example.mail.Main"), IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        setWalkthroughSeen(true)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Built with the app's own launch intent; setup() carries the activity through create,
        // start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        // Only the wait matters here: each poll reads the dock DAO's first emission, and the
        // result is dropped once a Mail entry exists.
        await { runBlocking(Dispatchers.IO) { apps.hotseatAppDao().observeApps().first() }.firstOrNull { it.installedApp.packageName == "com.example.mail" } }
        // Keyed by appName, so two apps with the same name collapse into one entry; the count is a
        // lower bound, e.g. 5 when more holds two packages, so other stored apps may be present
        // too.
        val installed = await { runBlocking(Dispatchers.IO) { apps.homeScreenAppDao().observeApps().first() }.associateBy { it.appName }.takeIf { it.size >= 3 + more.size } }
        return controller.get() to installed
    }

    /** Runs the looper and lays out until [get] gives a value (bounded poll, 15 s). */
    private fun <T : Any> await(get: () -> T?): T {
        // A wall-clock deadline, not looper time, since the database work runs off the main
        // thread.
        val end = System.currentTimeMillis() + 15_000
        var v: T? = null
        // Each round runs the looper and lays out, then sleeps 100 ms of real time so background
        // coroutines can progress before get is asked again.
        while (v == null && System.currentTimeMillis() < end) { idle(); Thread.sleep(100); v = get() }
        // One last try after the deadline; if that is still null, checkNotNull throws
        // IllegalStateException and the test fails at the wait.
        return checkNotNull(v ?: get())
    }

    /**
     * Runs every queued main-looper task, then measures and lays out each Compose root under the
     * decor view, as a frame would, so lazy items compose and bounds update; before start only the
     * looper runs.
     */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
        if (::controller.isInitialized) roots(controller.get().window.decorView).forEach { it.measureAndLayoutForTest() }
    }

    /**
     * Text is a list of AnnotatedString; a node without it gives an empty list.
     */
    private fun SemanticsNode.texts() = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    /**
     * Walks from the node up through its parents to the first one with an OnClick action and
     * invokes it, since a label's node often sits inside its clickable parent; firstNotNullOf
     * throws NoSuchElementException when no ancestor is clickable.
     */
    private fun SemanticsNode.click() = generateSequence(this) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()

    /** The icon that shows [label], inside the horizontal home pager when [onHome]. */
    private fun icon(activity: MainActivity, label: String, onHome: Boolean) = await {
        // The content description list must contain label exactly; with onHome the node or an
        // ancestor must also carry a horizontal scroll range, while without it the first match in
        // composeNodes order wins wherever it sits.
        composeNodes(activity).firstOrNull { n ->
            label in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
                (!onHome || generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null })
        }
    }

    /** Presses [node] without moving, holds it past the long-press timeout, releases; gives the card's nodes. */
    private fun longPress(activity: MainActivity, node: SemanticsNode): List<SemanticsNode> {
        val at = node.boundsInWindow.center
        touch(activity, MotionEvent.ACTION_DOWN, at.x, at.y)
        // The timer runs on real time (the coroutine delay), the frames on the looper's clock.
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 300L)
        // Advances the looper's clock by the same amount, so the frames scheduled during the hold
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300L))
        // The pointer timeout ends with a second short delay; then a frame composes the card.
        repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle() }
        // The release is at the press point, so no movement was reported; the tests then expect no
        // activity start.
        touch(activity, MotionEvent.ACTION_UP, at.x, at.y)
        return card()
    }

    /**
     * Reads the latest dialog, which must exist, and lists its unmerged nodes level by level: each
     * step takes all children of the previous level, ifEmpty ends the sequence at the first empty
     * level, and flatten joins the levels in order, so separate texts stay separate.
     */
    private fun card(): List<SemanticsNode> = roots(ShadowDialog.getLatestDialog().window!!.decorView).flatMap { r ->
        generateSequence(listOf(r.semanticsOwner.unmergedRootSemanticsNode)) { l -> l.flatMap { it.children }.ifEmpty { null } }.flatten()
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leave() {
        // Pause, stop and destroy happen only when start built an activity.
        if (::controller.isInitialized) controller.pause().stop().destroy()
        setWalkthroughSeen(false)
        // Runs work queued by teardown before the next test starts.
        idle()
    }

    @Test
    fun aStillLongPressOnAGridIconAndOnADrawerIconShowsTheCardAndLaunchesNothing() {
        val (activity, installed) = start()
        val notes = installed.getValue("Notes")
        // Puts Notes on the home grid straight through the DAO, so the icon appears without a
        // gesture.
        runBlocking(Dispatchers.IO) { apps.installedAppDao().insertApp(HomescreenApp(0, notes.appId, 1, 0, 0, notes)) }
        val onGrid = longPress(activity, icon(activity, "Notes", onHome = true)).flatMap { it.texts() }
        assertTrue(onGrid.toString(), "Remove Shortcut" in onGrid && "Notes" in onGrid)
        // nextStartedActivity also removes the record it returns; null shows the still press did
        // not count as a tap.
        assertNull(shadowOf(activity).nextStartedActivity)
        // Closed first, so the next getLatestDialog returns the drawer card and not this one.
        ShadowDialog.getLatestDialog().dismiss(); idle()
        // homePage + 1 on the vertical pager is the drawer page.
        toPage(activity, HomePager.layout.homePage.value + 1)
        val inDrawer = longPress(activity, icon(activity, "Maps", onHome = false)).flatMap { it.texts() }
        // The drawer card offers Add Shortcut where the grid card offered Remove Shortcut.
        assertTrue(inDrawer.toString(), "Add Shortcut" in inDrawer && "Maps" in inDrawer)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theCardsRowsOpenAppInfoRemoveTheShortcutAndUninstall() {
        val (activity, installed) = start()
        val notes = installed.getValue("Notes")
        runBlocking(Dispatchers.IO) { apps.installedAppDao().insertApp(HomescreenApp(0, notes.appId, 1, 0, 0, notes)) }
        longPress(activity, icon(activity, "Notes", onHome = true))
            .first { "App info icon" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }.click()
        idle()
        val info = shadowOf(activity).nextStartedActivity
        // Comparing pairs puts both the action and the package URI into one failure message.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS to "package:com.example.notes", info?.action to info?.dataString)
        // A second long-press gives a new card to act on.
        longPress(activity, icon(activity, "Notes", onHome = true)).first { "Remove Shortcut" in it.texts() }.click()
        // Waits until the grid table is empty, i.e. Notes, its only entry, has been removed.
        await { runBlocking(Dispatchers.IO) { apps.installedAppDao().observeApps().first() }.takeIf { it.isEmpty() } }
        toPage(activity, HomePager.layout.homePage.value + 1)
        longPress(activity, icon(activity, "Maps", onHome = false)).first { "Uninstall" in it.texts() }.click()
        idle()
        val delete = shadowOf(activity).nextStartedActivity
        // Uninstall must ask for ACTION_DELETE on Maps's package URI.
        assertEquals(Intent.ACTION_DELETE to "package:com.example.maps", delete?.action to delete?.dataString)
    }

    @Test
    fun anAppAddedFromTheMenuSitsInAFreeCellLeftOfTheAppBesideIt() {
        val (activity, installed) = start()
        val notes = installed.getValue("Notes")
        // Unlike the other tests the last argument is 1, leaving the first cell of Notes's line
        // free.
        runBlocking(Dispatchers.IO) { apps.installedAppDao().insertApp(HomescreenApp(0, notes.appId, 1, 0, 1, notes)) }
        // Waits until Notes is on the grid, so the menu's placement sees its cell taken.
        icon(activity, "Notes", onHome = true)
        // With onHome false the first Mail icon in composeNodes order is pressed; Mail is not on
        // the grid yet.
        longPress(activity, icon(activity, "Mail", onHome = false)).first { "Set a Goal ..." in it.texts() }.click()
        val mail = await {
            // Polls until a grid entry with Mail's app id exists.
            runBlocking(Dispatchers.IO) { apps.installedAppDao().observeApps().first() }.firstOrNull { it.app_id == installed.getValue("Mail").appId }
        }
        // Mail lands on page 1, row 0, column 0, the free cell beside Notes.
        assertEquals(listOf(1, 0, 0), listOf(mail.pageIndex, mail.row, mail.column))
        // Row 0, column 0 sits left of row 0, column 1 on the same line.
        val (m, n) = icon(activity, "Mail", onHome = true).boundsInWindow to icon(activity, "Notes", onHome = true).boundsInWindow
        // Mail's right edge must be at or before Notes's left edge, with equal tops.
        assertTrue("$m $n", m.right <= n.left && m.top == n.top)
    }

    @Test
    fun aFreshHomeIsFilledWithTheRecommendedAppsFromItsFirstCell() {
        HomeScreenPickerState.setupPendingState.value = true   // as in a new process: the picker's set-up is pending
        // Two packages beyond the three defaults, so start waits for five names.
        start(mapOf("Netflix" to "com.netflix.mediaclient", "Hulu" to "com.hulu.plus"))
        val placed = await {
            // Waits for exactly two grid entries; any other count keeps the poll going until
            // timeout.
            runBlocking(Dispatchers.IO) { apps.installedAppDao().observeApps().first() }.takeIf { it.size == 2 }
        }.associate { it.installedApp.appName to listOf(it.pageIndex, it.row, it.column) }
        // Only the two added packages are placed, none of the defaults.
        assertEquals(setOf("Netflix", "Hulu"), placed.keys)
        // Compared as a set, so either app may take either cell: page 1, row 0, columns 0 and 1.
        assertEquals(setOf(listOf(1, 0, 0), listOf(1, 0, 1)), placed.values.toSet())
    }

    @Test
    fun aGridIconDraggedOntoTheEmptyCellBesideItMovesThere() {
        val (activity, installed) = start()
        val notes = installed.getValue("Notes")
        // Notes takes the line's first cell, so the cell to its right is free.
        runBlocking(Dispatchers.IO) { apps.installedAppDao().insertApp(HomescreenApp(0, notes.appId, 1, 0, 0, notes)) }
        val from = icon(activity, "Notes", onHome = true).boundsInWindow
        // The grid's free cells show placeholders; the one right of Notes on its line is row 0, column 1.
        val to = await {
            // A candidate's centre must lie right of Notes, inside the window's width and within
            // one Notes height of its centre line; the smallest x is the neighbour, and
            // minByOrNull's null when none qualifies keeps await polling.
            composeNodes(activity).filter { "placeholder" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
                .map { it.boundsInWindow.center }.filter { it.x > from.right && it.x < activity.window.decorView.width && kotlin.math.abs(it.y - from.center.y) < from.height }
                .minByOrNull { it.x }
        }
        drag(activity, from.center, to)
        val moved = await {
            // Waits for Notes's entry to show a column other than 0; singleOrNull also stays null
            // if more than one entry matches.
            runBlocking(Dispatchers.IO) { apps.installedAppDao().observeApps().first() }.singleOrNull { it.app_id == notes.appId && it.column != 0 }
        }
        assertEquals(listOf(1, 0, 1), listOf(moved.pageIndex, moved.row, moved.column))
        // Passes both when no dialog was ever shown and when the card was shown and then hidden.
        assertTrue("the long press's card closes once the icon is dragged", ShadowDialog.getLatestDialog()?.isShowing != true)
    }

    @Test
    fun aDrawerAppDraggedOntoAnEmptyDockSlotJoinsTheDock() {
        val (activity, _) = start()
        // An empty dock slot shows a placeholder (outside the home pager) that a drop can land on.
        val slot = await {
            // The last placeholder outside the home pager is taken, read while the home page shows
            // and before paging away.
            composeNodes(activity).lastOrNull { n ->
                "placeholder" in n.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() &&
                    generateSequence(n) { it.parent }.none { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            }
        }.boundsInWindow.center
        toPage(activity, HomePager.layout.homePage.value + 1)
        // The drawer's Maps icon is the drag's start, the slot's saved centre its end.
        drag(activity, icon(activity, "Maps", onHome = false).boundsInWindow.center, slot)
        // await's timeout is the assertion: it fails unless Maps reaches the dock table.
        await { runBlocking(Dispatchers.IO) { apps.hotseatAppDao().observeApps().first() }.firstOrNull { it.installedApp.packageName == "com.example.maps" } }
    }

    /** Long-presses at [from], moves the finger to [to] in steps while the frames run, releases there. */
    private fun drag(activity: MainActivity, from: Offset, to: Offset) {
        // The hold matches longPress, so the drag starts from a long-press.
        touch(activity, MotionEvent.ACTION_DOWN, from.x, from.y)
        Thread.sleep(ViewConfiguration.getLongPressTimeout() + 300L)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 300L))
        repeat(5) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle() }
        for (i in 1..10) {
            // At step i the finger is i tenths of the way, e.g. i = 5 is the midpoint and i = 10
            // is exactly to.
            val at = from + (to - from) * (i / 10f)
            touch(activity, MotionEvent.ACTION_MOVE, at.x, at.y)
            // Three 100 ms looper steps with layout after each move give the drag frames to
            // follow.
            repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle() }
        }
        touch(activity, MotionEvent.ACTION_UP, to.x, to.y)
        // Frames after the release let the drop be handled.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); idle() }
    }

    private fun toPage(activity: MainActivity, page: Int) {
        // The first node with a vertical scroll range and a ScrollToIndex action is the vertical
        // pager; first throws if none is composed.
        val pager = composeNodes(activity).first {
            it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null && it.config.getOrNull(SemanticsActions.ScrollToIndex) != null
        }
        pager.config[SemanticsActions.ScrollToIndex].action!!(page)
        idle()
    }

    private fun touch(activity: MainActivity, action: Int, x: Float, y: Float) {
        // Down time and event time are both the current uptime, with meta state 0.
        val t = SystemClock.uptimeMillis()
        // Sent to the decor view so the normal view hierarchy routes it to Compose.
        activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
        idle()
    }

    /**
     * Searches the view tree depth first for Compose roots, not descending into a found root; a
     * view that is neither a root nor a ViewGroup gives an empty list.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
}
