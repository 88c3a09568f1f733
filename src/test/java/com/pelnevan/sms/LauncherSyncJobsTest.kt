/*
 * Checks that the launcher keeps its home screen current under Robolectric: the app-list sync at
 * start and on package broadcasts, the launcher's own unread badge, pager position reports, the
 * drawer swipe, the default-home card, turning the home screen off and on, and registry widgets on
 * the home grid. install registers a launchable package with both the shadow package manager and
 * the shadow LauncherApps, so either listing finds it; start then builds MainActivity and waits
 * until the dock table has entries. Tests read state from the apps database, from singletons such
 * as ScreenPositionManager.instance, Callbacks and HomeScreenToggleHandler, and from the semantics
 * tree. Touches are synthetic MotionEvents on the decor view, and the controller is nullable so
 * leave tears down only an activity that was started.
 */
package com.pelnevan.sms

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.apps.InstalledApp
import app.callbacks.Callbacks
import app.dorrinex.HomeScreenToggleHandler
import app.drawer.AppDiscoveryRepository
import app.home.HomePager
import app.kit.ScreenPositionManager
import app.kit.ScreenType
import app.messages.model.MessengerThread
import app.sms.ContentProviderSync
import app.widgets.HomeWidgetsStore
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.homescreensearch.presentation.HomeScreenSearchActivity
import com.pelnevan.sms.messaging.data.MessageDatabase
import di.InjectedApplication
import di.SingletonComponent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Launcher jobs that keep the home screen current: the app-list sync, package broadcasts, badges, paging, turning it off and on, home widgets. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class LauncherSyncJobsTest {
    companion object {
        /** A phone's window: Robolectric's default (320x470dp) calibrates a 4-row home grid, which ends above the registry widgets' rows 4 and 5. */
        const val PHONE = "w411dp-h891dp"
    }

    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * A getter, so each use looks the database up again through the application's generated
     * component; the casts fail unless the application is an InjectedApplication with a
     * SingletonComponent.
     */
    private val apps get() = ((context as InjectedApplication).generatedComponent() as SingletonComponent).appsDatabase.get()
    /**
     * Nullable rather than lateinit; start sets it, and leave's safe calls skip teardown when it
     * never ran.
     */
    private var controller: ActivityController<MainActivity>? = null

    /** Puts a launchable app (version 1.0) on the device. */
    private fun install(pkg: String, label: String, vararg filters: IntentFilter) {
        // One activity per package, "<pkg>.Main", with the label on both the activity and its
        // ApplicationInfo.
        val info = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = label }
        info.applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = label }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; versionName = "1.0"; applicationInfo = info.applicationInfo })
        pm.addOrUpdateActivity(info)
        // The MAIN/LAUNCHER filter always comes first; extra filters follow, e.g. the
        // CATEGORY_HOME filter in the default-home test.
        for (f in listOf(IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) }) + filters) {
            pm.addIntentFilterForActivity(ComponentName(pkg, info.name), f)
        }
        // LauncherApps lists it too, as the system's does for an installed launcher activity.
        val user = android.os.Process.myUserHandle()
        // The hidden LauncherActivityInfoInternal wraps the activity for the current user;
        // LauncherActivityInfo is then built through ReflectionHelpers with explicit parameter
        // types, Context and that internal class, so the matching constructor is found.
        val internal = android.content.pm.LauncherActivityInfoInternal(info, android.content.pm.IncrementalStatesInfo(false, 1f, 0L), user)
        shadowOf(context.getSystemService(android.content.pm.LauncherApps::class.java)).addActivity(user,
            org.robolectric.util.ReflectionHelpers.callConstructor(android.content.pm.LauncherActivityInfo::class.java,
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(Context::class.java, context),
                org.robolectric.util.ReflectionHelpers.ClassParameter.from(internal.javaClass, internal)))
    }

    /** Starts the home screen after the walkthrough and waits until the sync has filled the dock. */
    private fun start(): MainActivity {
        // Set before the activity is built, and reset in leave.
        setWalkthroughSeen(true)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val c = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        // Stored before the wait, so leave destroys the activity even when the wait fails.
        controller = c
        // The start counts as done once the dock table holds at least one entry.
        idle { runBlocking(Dispatchers.IO) { apps.hotseatAppDao().getHotseatSize() } > 0 }
        return c.get()
    }

    /**
     * Names of every stored home-screen app, read from the DAO's map on Dispatchers.IO.
     */
    private fun storedNames() = runBlocking(Dispatchers.IO) { apps.homeScreenAppDao().getAppMap().values.map { it.appName } }

    /**
     * The first node with the given scroll axis and a ScrollToIndex action: the vertical axis
     * finds the pager holding the drawer, the horizontal one the home pager.
     */
    private fun pager(activity: MainActivity, axis: androidx.compose.ui.semantics.SemanticsPropertyKey<*>) =
        composeNodes(activity).first { it.config.getOrNull(axis) != null && SemanticsActions.ScrollToIndex in it.config }

    /**
     * Scrolls by index, then runs idle so the new page composes.
     */
    private fun SemanticsNode.scrollTo(page: Int) { config[SemanticsActions.ScrollToIndex].action!!(page); idle() }

    /** Shows the drawer page and waits until it lists [name]. */
    private fun drawerTexts(activity: MainActivity, name: String): List<String> {
        // homePage + 1 on the vertical pager is the drawer page.
        pager(activity, SemanticsProperties.VerticalScrollAxisRange).scrollTo(HomePager.layout.homePage.value + 1)
        idle { name in composeTexts(activity) }
        // All texts of the activity, read after name appears, so callers see the drawer's listing.
        return composeTexts(activity)
    }

    /** Presses [node] still past the long-press timeout and releases it, as a finger would. */
    private fun longPress(activity: MainActivity, node: SemanticsNode) {
        val at = node.boundsInWindow.center
        // Every event is at the node's centre with down and event time both the current uptime,
        // and idle runs after each.
        val touch = { action: Int -> SystemClock.uptimeMillis().let { t -> activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.x, at.y, 0)) }; idle() }
        touch(MotionEvent.ACTION_DOWN)
        // Ten rounds of 100 ms real sleep plus 100 ms of looper time hold the press about one
        // second on both clocks, with no move.
        repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        touch(MotionEvent.ACTION_UP)
    }

    /** Clicks the node of the shown dialog (the long-press card) that reads [text]. */
    private fun clickInDialog(text: String, settle: () -> Unit = { idle() }) {
        // Depth-first search for Compose roots in the dialog's view tree, stopping at each root.
        fun roots(v: View): List<ViewRootForTest> = if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()
        // Pre-order list of a node and all its descendants.
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        // Each dialog root is laid out first so the card's nodes exist and are current.
        val nodes = roots(ShadowDialog.getLatestDialog().window!!.decorView).onEach { it.measureAndLayoutForTest() }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
        // Matches a Text entry exactly; first throws NoSuchElementException when the dialog has no
        // such text.
        val node = nodes.first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
        // Invokes the OnClick of the node or its nearest clickable ancestor.
        generateSequence(node) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        // settle defaults to idle; a caller can pass looper steps instead.
        settle()
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leave() {
        // Safe calls skip teardown when start never built an activity.
        controller?.pause()?.stop()?.destroy()
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun theStartSyncStoresTheOneNewAppAndDropsTheOneUninstalledApp() {
        install("com.example.mail", "Mail")
        install("com.example.notes", "Notes")
        // The store as an earlier run left it: every app but Notes, and Gone, uninstalled since.
        runBlocking(Dispatchers.IO) {
            // The stored list is what the discovery repository reports now without Notes, plus a
            // Gone entry whose package was never installed.
            val earlier = AppDiscoveryRepository(context as InjectedApplication).getAppsByPackage(null).values.filter { it.appName != "Notes" }
            apps.homeScreenAppDao().saveAll(earlier + InstalledApp("com.example.gone", "Gone", "com.example.gone", "com.example.gone.Main", null, "1.0", false))
        }
        // The store is written before start, so the start sync alone must add Notes and drop Gone.
        val activity = start()
        idle { "Notes" in storedNames() }
        // Both checks in one list give a single failure message.
        assertEquals(listOf(true, false), listOf("Notes" in storedNames(), "Gone" in storedNames()))
        val drawer = drawerTexts(activity, "Notes")
        // The drawer must match the store.
        assertTrue(drawer.toString(), "Notes" in drawer && "Gone" !in drawer)
    }

    @Test
    fun twoAppsInstalledASecondApartBothReachTheDrawer() {
        val activity = start()
        for ((pkg, label) in listOf("com.example.maps" to "Maps", "com.example.tickets" to "Tickets")) {
            // Installed after the activity started, so only the PACKAGE_ADDED broadcast with the
            // package URI can bring it in.
            install(pkg, label)
            context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:$pkg")))
            // Waits until that label is stored.
            idle { label in storedNames() }
            // One real second passes before the next install, so the second broadcast arrives a
            // second after the first.
            Thread.sleep(1_000)
        }
        assertEquals(listOf(true, true), listOf("Maps" in storedNames(), "Tickets" in storedNames()))
        val drawer = drawerTexts(activity, "Tickets")
        assertTrue(drawer.toString(), "Maps" in drawer && "Tickets" in drawer)
    }

    @Test
    fun aPackageRemovedBroadcastTakesTheAppOutOfTheDrawer() {
        install("com.example.mail", "Mail")
        install("com.example.notes", "Notes")
        val activity = start()
        idle { "Notes" in storedNames() }
        // Removed from the shadow package manager before the broadcast, so any re-read of
        // installed packages no longer sees Notes.
        shadowOf(context.packageManager).removePackage("com.example.notes")
        context.sendBroadcast(Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.notes")))
        // Waits until the store has dropped Notes.
        idle { "Notes" !in storedNames() }
        val drawer = drawerTexts(activity, "Mail")
        assertTrue(drawer.toString(), "Mail" in drawer && "Notes" !in drawer)
    }

    @Test
    fun anUnreadSmsShowsItsCountOnTheLaunchersOwnIcon() {
        val activity = start()
        val db = MessageDatabase.getInstance(context)
        runBlocking(Dispatchers.IO) {
            // Emptied first, so rows from other tests don't change the count.
            db.clearAllTables()
            // An unread, non-group thread with original id 5.
            db.messageDao().insertEntryRow(MessengerThread(originalThreadId = 5, title = "Ann", isRead = false, isGroup = false))
            // One incoming SMS saved into thread 5, the thread inserted above.
            ContentProviderSync(context, db.messageDao()).saveMessage(context, 5, "1", "sms", "+31641600986", null, "Hi", null, null, 1_700_000_000_000)
        }
        // The badge row for the launcher's own package and MainActivity, read as the flow's first
        // emission on each call.
        val badge = { runBlocking(Dispatchers.IO) { apps.customNotificationBadgeDao().observeCustomBadges(context.packageName, MainActivity::class.java.name).first() } }
        // Waits until the stored count is 1.
        idle { badge()?.notificationCount == 1 }
        assertEquals(1, badge()?.notificationCount)
        // The count must also show as text on the composed screen.
        idle { "1" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "1" in composeTexts(activity))
    }

    @Test
    fun pagingReportsTheScreenAndTellsItsCallbacks() {
        val activity = start()
        pager(activity, SemanticsProperties.VerticalScrollAxisRange).scrollTo(HomePager.layout.homePage.value + 1)
        // ScreenPositionManager's flow must report the drawer.
        idle { ScreenPositionManager.instance?.currentFlow?.value == ScreenType.APP_DRAWER }
        assertEquals(ScreenType.APP_DRAWER, ScreenPositionManager.instance?.currentFlow?.value)
        activity.onBackPressedDispatcher.onBackPressed()   // the drawer holds the pager's swipe; back returns home
        idle { ScreenPositionManager.instance?.currentFlow?.value == ScreenType.HOME }
        // Page 0 of the horizontal pager must report RIGHT_SWIPE and set Callbacks.screenShown.
        pager(activity, SemanticsProperties.HorizontalScrollAxisRange).scrollTo(0)
        idle { Callbacks.screenShown }
        assertEquals(listOf(ScreenType.RIGHT_SWIPE, true), listOf(ScreenPositionManager.instance?.currentFlow?.value, Callbacks.screenShown))
    }

    /** Drags a finger up the window, as a swipe to the drawer would, and lets the pager settle. */
    private fun swipeUp(activity: MainActivity) {
        val v = activity.window.decorView
        // From 80% to 20% of the window height, at the horizontal centre.
        val from = 0.8f; val to = 0.2f
        val t0 = SystemClock.uptimeMillis()
        // All events share down time t0 and step 10 ms apart; e.g. move 5 is at t0 + 50 ms and at
        // 0.8 + (0.2 - 0.8) * 5 / 10 = 0.5 of the height.
        val touch = { action: Int, f: Float, i: Int -> v.dispatchTouchEvent(MotionEvent.obtain(t0, t0 + i * 10L, action, v.width / 2f, v.height * f, 0)); Unit }
        touch(MotionEvent.ACTION_DOWN, from, 0)
        // No idle between events, so the gesture arrives as one fast upward fling.
        for (i in 1..10) touch(MotionEvent.ACTION_MOVE, from + (to - from) * i / 10, i)
        touch(MotionEvent.ACTION_UP, to, 10)
        // Twenty 100 ms looper steps, two seconds on the looper's clock, let the pager settle.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        idle()
    }

    @Test
    fun theDrawerOpensAgainByASwipeAfterBackAndAfterAnAppWasLaunchedFromIt() {
        install("com.example.notes", "Notes")
        val activity = start()
        // Reads the current screen from ScreenPositionManager, null while it has no instance.
        val shown = { ScreenPositionManager.instance?.currentFlow?.value }
        swipeUp(activity)
        idle { shown() == ScreenType.APP_DRAWER }
        assertEquals(ScreenType.APP_DRAWER, shown())
        // Back from the drawer must return home.
        activity.onBackPressedDispatcher.onBackPressed()
        idle { shown() == ScreenType.HOME }
        swipeUp(activity)
        // The second swipe must open the drawer again, listing Notes.
        idle { shown() == ScreenType.APP_DRAWER && "Notes" in composeTexts(activity) }
        assertEquals(ScreenType.APP_DRAWER, shown())
        // A tap on Notes starts it, and the launcher leaves the drawer for its home page; the user comes back from Notes.
        val icon = composeNodes(activity).first { "Notes" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Clicks the Notes icon's node or its nearest clickable ancestor.
        generateSequence(icon) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        // peekNextStartedActivity leaves the record for nextStartedActivity to pop below.
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals("com.example.notes", shadowOf(activity).nextStartedActivity?.component?.packageName)
        // The activity goes through pause, stop, restart, start and resume, as on returning from
        // Notes.
        controller!!.pause().stop().restart().start().resume()
        // The home page must show again before the next swipe.
        idle { shown() == ScreenType.HOME }
        swipeUp(activity)
        idle { shown() == ScreenType.APP_DRAWER }
        assertEquals(ScreenType.APP_DRAWER, shown())
    }

    @Test
    fun theDefaultHomeNagShowsInTheDrawerWhileAnotherAppIsHomeAndLaterHidesIt() {
        val activity = start()
        // Another home app becomes the default while the launcher is in the background.
        install("com.example.home", "Home", IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_HOME); addCategory(Intent.CATEGORY_DEFAULT); priority = 1
        })
        // Paused and resumed so the activity passes through onResume with the other home app
        // installed.
        controller!!.pause().resume()
        val title = "10687"   // the card's title as MainActivityContent gives it
        // drawerTexts waits until the title is listed.
        assertTrue(drawerTexts(activity, title).toString(), title in composeTexts(activity))
        // Its icon opens the sheet; "Later" records the time, and the card hides within the reminder interval.
        // The sheet's drag handle is a Popup, which asks for a frame every frame: idle() would never end, so
        // frames wait for the clock and the clock is stepped.
        ShadowChoreographer.setPaused(true)
        // step runs up to 100 rounds; while until is false each round advances the looper 100 ms
        // and sleeps 50 ms of real time, later rounds do nothing, and it never fails by itself.
        val step = { until: () -> Boolean -> repeat(100) { if (!until()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } } }
        // Climbs from the title's node to the first ancestor with a clickable child, and clicks
        // that child.
        generateSequence(node(activity, title)) { it.parent }.firstNotNullOf { p -> p.children.firstOrNull { SemanticsActions.OnClick in it.config } }
            .config[SemanticsActions.OnClick].action!!()
        // Waits until the sheet's dialog shows.
        step { ShadowDialog.getLatestDialog()?.isShowing == true }
        clickInDialog("Later") { repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) } }   // the sheet's slide-out, run through
        // A stored value above the default 0 means Later recorded a time.
        val dismissed = context.getSharedPreferences(".prefs", Context.MODE_PRIVATE).getLong("app_drawer_default_nag_last_time_dismissed", 0L)
        // Steps until the card's title leaves the screen.
        step { title !in composeTexts(activity) }
        // Sheet closed, time recorded and card gone, checked in one list.
        assertEquals(listOf(false, true, false), listOf(ShadowDialog.getLatestDialog()?.isShowing, dismissed > 0, title in composeTexts(activity)))
    }

    @Test
    fun theOwnerAppsCardTurnsTheHomeScreenOffAndHomeTurnsItOn() {
        install("com.example.mail", "Mail")
        val activity = start()
        // The first node whose content description contains label exactly, or null.
        val shows = { label: String -> composeNodes(activity).firstOrNull { label in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        // Opens the drawer and waits until Messenger is listed.
        drawerTexts(activity, "Messenger")
        // Long-presses the Messenger icon to open its card.
        longPress(activity, shows("Messenger")!!)
        clickInDialog("Disable Home Screen")
        // A second dialog asks to confirm, and its Disable button is clicked.
        clickInDialog("Disable")
        // Waits until no Mail icon remains.
        idle { shows("Mail") == null }
        // Off: the messenger page stands alone, with no dock or drawer.
        assertEquals(listOf(true, false), listOf("Set Default" in composeTexts(activity), shows("Mail") != null))
        // Delivers a HOME intent to the running activity through onNewIntent, as pressing home
        // would.
        controller!!.newIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME))
        // Waits until HomeScreenToggleHandler reports enabled and a vertical pager is composed
        // again.
        idle { HomeScreenToggleHandler.enabledFlow?.value == true && composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        // Mail must be back in the drawer.
        assertTrue("Mail" in drawerTexts(activity, "Mail"))
    }

    /** The shown home grid's node that reads [text], once laid out in the window: the registry's widgets sit on rows 4 and 5 of the six-row grid. */
    private fun onHomeGrid(activity: MainActivity, text: String) = composeNodes(activity).firstOrNull { n ->
        n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } && n.layoutInfo.isPlaced &&
            n.boundsInWindow.let { !it.isEmpty && it.center.y < activity.window.decorView.height } &&
            generateSequence(n) { it.parent }.any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
    }

    /**
     * Runs in the PHONE qualifiers so the grid reaches rows 4 and 5, where the widgets sit.
     */
    @Test
    @Config(qualifiers = PHONE)
    fun theRegistrysWidgetsArePlacedAndTheSearchBarShowsOnTheHomeGrid() {
        val activity = start()
        // IDs of stored home widgets, from HomeWidgetsStore's first emission.
        val placed = { runBlocking(Dispatchers.IO) { HomeWidgetsStore(apps).getWidgets().first() }.map { it.id }.toSet() }
        // Waits for two widgets to be stored.
        idle { placed().size == 2 }
        assertEquals(setOf("my_feature", "custom_search_bar"), placed())
        // The text must equal "Search the Web" and sit on the home grid.
        idle { onHomeGrid(activity, "Search the Web") != null }
        assertTrue(composeTexts(activity).toString(), onHomeGrid(activity, "Search the Web") != null)
    }

    @Test
    @Config(qualifiers = PHONE)
    fun theHomeWidgetsSearchButtonOpensTheSearchScreen() {
        val activity = start()
        idle { onHomeGrid(activity, "Search") != null }   // the messages widget's Search button
        // Pops every start recorded so far, so the next one read is the tap's.
        while (shadowOf(activity).nextStartedActivity != null) Unit
        val at = onHomeGrid(activity, "Search")!!.boundsInWindow.center
        // Down then up at the same point, with idle after each.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {   // a tap
            SystemClock.uptimeMillis().let { t -> activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at.x, at.y, 0)) }
            idle()
        }
        idle { shadowOf(activity).peekNextStartedActivity() != null }
        val opened = shadowOf(activity).nextStartedActivity
        // HomeScreenSearchActivity must start with is_voice_search false; the default true makes a
        // missing extra fail.
        assertEquals(listOf(HomeScreenSearchActivity::class.java.name, false), listOf(opened?.component?.className, opened?.getBooleanExtra("is_voice_search", true)))
    }
}
