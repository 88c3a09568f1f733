/*
 * Robolectric tests that launch MainActivity from the launcher intent and check what the app sends
 * to LocalServices and what it does with the answers: analytics events and their parameters, the
 * served config that switches the chat interstitial off, the user class carried into later events,
 * the news feed and its article links, and the GIF screen with its search. LocalServices is
 * started and its recorded events cleared before each test, so each test reads only what its own
 * launches produced. Every activity built by start is kept in controllers and torn down after the
 * test. The paused choreographer and the walkthrough flag are reset at the same time.
 */
package com.pelnevan.sms

import android.app.Application
import android.os.SystemClock
import android.view.KeyCharacterMap
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import ads.ApplovinInterstitialAdManager
import android.os.Build
import android.os.Looper
import java.time.Duration
import app.ads.ResourceLoader as AdSwitches
import app.chat.screens.InterstitialAdCoroutine
import com.facebook.internal.FacebookInitProvider
import kotlinx.coroutines.runBlocking
import localservices.LocalServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The app's own web services, answered by the local replacement (stubs/localservices). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class LocalServicesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    /**
     * Every controller start builds, in launch order; the user-class test launches twice and
     * leaves two here, and each one is paused, stopped and destroyed after the test.
     */
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startServices() {
        LocalServices.start()
        // Cleared after start so that the firstOrNull and count lookups see only this test's
        // events, not those left by an earlier test in the same process.
        LocalServices.events.clear()
    }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leaveAsFound() {
        // Without this, an activity from this test would stay resumed into the next one.
        controllers.forEach { it.pause().stop().destroy() }
        // Undoes the pause the gif test sets, so later tests get frames again without having to
        // move the clock by hand.
        ShadowChoreographer.setPaused(false)
        // Resets the flag the news test sets, because the other start tests expect the walkthrough
        // to be the first screen.
        setWalkthroughSeen(false)
        idle()
    }

    private fun start(): MainActivity {
        // Repeated on every start, ahead of building the activity.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // checkNotNull fails the test at once if the package has no launcher entry.
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        // The controller is recorded before idle runs, so even a wait that throws still leaves the
        // activity to be destroyed in leaveAsFound.
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controllers += it }.get().also { idle() }
    }

    /**
     * Returns the first recorded event whose "event" field equals name and which also passes
     * where, or null; an event without that field never matches, because ?. yields null and null
     * never equals name.
     */
    private fun event(name: String, where: (com.google.gson.JsonObject) -> Boolean = { true }) =
        LocalServices.events.firstOrNull { it["event"]?.asString == name && where(it) }

    @Test
    fun appOpenEventsArriveAtTheCollectorWithTheirParameters() {
        start()
        idle { event("app_open") != null }
        // The lookup runs only after the wait, so this !! fails only if app_open never arrived.
        val open = event("app_open")!!
        assertEquals("Impression", open["eventType"].asString)
        // The OS level must equal the running SDK_INT as a string, which is the level Robolectric
        // emulates for this test.
        assertEquals(Build.VERSION.SDK_INT.toString(), open["osApiLevel"].asString)
        assertEquals("1.01.08", open["appversion"].asString)
    }

    @Test
    fun servedConfigSwitchesTheChatInterstitialOff() {   // settings.json: appLovinInterstitialEnabled false
        val activity = start()
        // Requests are recorded as host, a space, then path; the test waits for both the request
        // and the switch, since the request can be recorded before the app has applied the
        // response.
        idle { "config.localhost /GlobalConfig" in LocalServices.requests && !AdSwitches.interstitialEnabled }
        // Invokes the chat's interstitial coroutine directly on the test thread and blocks until
        // it returns.
        runBlocking { InterstitialAdCoroutine(activity)() }
        // Waits for the status to leave 2, so that the assertion reads the value the run settled
        // on.
        idle { ApplovinInterstitialAdManager.loadStatusFlow.value != 2 }
        assertEquals(-2, ApplovinInterstitialAdManager.loadStatusFlow.value)   // -2: switched off, nothing loaded
    }

    @Test
    fun userClassFromTheServiceAppearsInLaterEvents() {
        start()
        // The second launch starts only once the cached value is set, so its app_open can carry
        // the user class.
        idle { AppConfiguration.User.getUserClassCached() == "local_202612" }   // settings.json's userClass
        // The app_open count after the first launch; the second launch's event shows up as the
        // count rising above it.
        val opens = LocalServices.events.count { it["event"]?.asString == "app_open" }
        start()
        idle { LocalServices.events.count { it["event"]?.asString == "app_open" } > opens }
        // last picks the newest app_open, which is the one from the second launch.
        assertEquals("local_202612", LocalServices.events.last { it["event"]?.asString == "app_open" }["userclass"].asString)
    }

    @Test
    @Config(qualifiers = "h1200dp")   // the feed's first rows (an ad slot, two news cards) on screen
    fun panelNewsListsTheServedItemsWhoseCardsOpenTheirArticles() {
        setWalkthroughSeen(true)
        val activity = start()
        // The first node with a vertical scroll range is taken as home's vertical pager.
        idle { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)   // home's top page: the slide-down panel
        val served = listOf("Local library extends weekend hours", "River clean-up draws two hundred volunteers")
        idle { composeTexts(activity).containsAll(served) }
        // Filtering the screen's texts down to the served titles keeps their on-screen order, so
        // equality with served checks both presence and order; a title shown twice would also fail
        // it.
        assertEquals(served, composeTexts(activity).filter { it in served })   // content.json's first two, in order
        click(node(activity, served[0]))   // a card opens its article, served by the content vault
        idle()
        // nextStartedActivity is the oldest activity start Robolectric recorded and not yet
        // consumed; if none started, the url is null and the assertion fails.
        assertEquals("https://vault.localhost/news/1", shadowOf(app).nextStartedActivity?.getStringExtra("url"))
    }

    @Test
    @Config(qualifiers = "h1200dp")   // a screen tall enough for every tile
    fun gifScreenListsTheServedGifsAndItsSearchFindsTheMatchingOne() {
        // Done before launch; page 0 of the horizontal pager, scrolled to below, must show the
        // messenger with its Inbox button.
        becomeDefaultSmsApp()
        val activity = start()
        idle { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null } }
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle { "Inbox" in composeTexts(activity) }
        click(barButtons(activity, "Inbox").first())   // the user menu
        idle { "Trending GIFs & Stickers" in composeTexts(activity) }
        click(node(activity, "Trending GIFs & Stickers"))
        // Counts nodes whose content description contains gif, one per tile; only tiles composed
        // in the tall window are counted.
        fun gifs() = composeNodes(activity).count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("gif") == true }
        // the tiles' shimmer recomposes every frame, so the looper is never idle: frames run only as the clock moves, 100 ms a slice
        ShadowChoreographer.setPaused(true)
        // Advances the main looper 100 ms at a time until the condition holds or ten seconds of
        // wall time pass, sleeping 50 ms between slices; a timeout is not an error in itself, so
        // the assertion after each call is what catches it.
        val frames = { until: () -> Boolean -> val end = System.currentTimeMillis() + 10_000
            while (!until() && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) } }
        frames { gifs() == 4 }
        assertEquals(4, gifs())   // stubs/localservices/gifs holds four
        // The screen puts the keyboard in its search field: typed keys and Enter search, and the service finds the party GIF.
        val before = LocalServices.requests.count { it == "gif.localhost /v1/search" }
        val searches = { LocalServices.requests.count { it == "gif.localhost /v1/search" } - before }
        // The check n++ >= 3 is false for n = 0, 1 and 2, so three 100 ms slices run before Enter
        // down and up reach the decor view.
        val enter = { var n = 0; frames { n++ >= 3 }; for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.window.decorView.dispatchKeyEvent(KeyEvent(a, KeyEvent.KEYCODE_ENTER)) }
        // The virtual keyboard map turns each character into its key events, which are dispatched
        // to the window one by one.
        KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("party".toCharArray()).forEach { activity.window.decorView.dispatchKeyEvent(it) }
        enter()
        // One search and one tile: the term reaches the service once and its answer replaces the
        // four trending tiles.
        frames { searches() == 1 && gifs() == 1 }
        assertEquals(listOf(1, 1), listOf(searches(), gifs()))
        // A tap on the field and a term with no match: none are listed, and the screen stays.
        val at = composeNodes(activity).first { SemanticsActions.SetText in it.config }.boundsInWindow.center
        val t = SystemClock.uptimeMillis()
        // A down, then an up 50 ms later at the same point, both with down time t, form a tap.
        for ((dt, a) in listOf(0L to MotionEvent.ACTION_DOWN, 50L to MotionEvent.ACTION_UP)) activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, a, at.x, at.y, 0))
        // SetText replaces the field's content, so zzz is not appended to party.
        composeNodes(activity).first { SemanticsActions.SetText in it.config }.config[SemanticsActions.SetText].action!!(AnnotatedString("zzz"))
        enter()
        frames { searches() == 2 && gifs() == 0 }
        // The third entry checks that the search field is still composed, meaning the screen did
        // not close on the empty result.
        assertEquals(listOf(2, 0, true), listOf(searches(), gifs(), composeNodes(activity).any { SemanticsActions.SetText in it.config }))
    }

    private fun click(n: SemanticsNode) {
        // Walks up from the node through its parents to the first one with OnClick and runs that
        // action; first throws if no ancestor has one.
        generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }
}
