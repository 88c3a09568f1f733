/*
 * Drives the launcher's search flows end to end under Robolectric. Each test starts MainActivity
 * from the package's launch intent and reaches Compose through the semantics tree, with no Compose
 * test rule. Taps and typing are done by invoking semantics actions directly. Results are then
 * polled with await, which idles the main looper and forces a layout pass until a lookup returns
 * non-null or 15 s pass. Activities built in a test are kept in controllers in start order and
 * torn down newest first by leave, which also clears the persisted walkthrough flag. Tests that
 * start LocalServices read its request log to see which endpoints the screens called.
 */
package com.pelnevan.sms

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.speech.RecognizerIntent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.home.HomePager
import app.main.ActivationState
import app.main.EventBus
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.homescreensearch.presentation.HomeScreenSearchActivity
import localservices.LocalServices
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

/** Search jobs: the home search screen, the slide-down panel, the drawer's web search and the browser. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class SearchJobsTest {
    /**
     * Application context; the tests install apps through its package manager and read the
     * activities started through its shadow.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * Every controller built in the current test, in start order. openSearchFromWidget relies on
     * index 0 being the home activity.
     */
    private val controllers = mutableListOf<ActivityController<*>>()

    /** Starts home after the walkthrough. */
    private fun startHome(): MainActivity {
        // Set before the activity is built, so home opens on its pager rather than the
        // walkthrough; the call blocks until the store reads the flag back.
        setWalkthroughSeen(true)
        // Creates the Facebook SDK's init provider before the activity is set up.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        // Uses the package manager's launch intent, the same intent a launcher sends; setup()
        // takes the activity through create, start, resume and visible.
        val c = Robolectric.buildActivity(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName)).setup()
        controllers += c
        return c.get()
    }

    /** A tap on the search widget's bar reaches home, which starts the search activity; that activity is started. */
    private fun openSearchFromWidget(): HomeScreenSearchActivity {
        val home = startHome()
        // newIntent delivers the widget's bar-tap extra to the running home through onNewIntent.
        // The cast is unchecked because the list holds controllers of any activity type.
        @Suppress("UNCHECKED_CAST")
        (controllers[0] as ActivityController<MainActivity>).newIntent(Intent().putExtra("SEARCH_WIDGET_CLICK_KEY", "SEARCH_WIDGET_CLICK_BAR"))
        // Robolectric records started activities instead of launching them, so the intent is read
        // from home's shadow, checked, and then used to build the search activity by hand.
        val started = shadowOf(home).nextStartedActivity
        assertEquals(HomeScreenSearchActivity::class.java.name, started?.component?.className)
        val c = Robolectric.buildActivity(HomeScreenSearchActivity::class.java, started).setup()
        controllers += c
        return c.get()
    }

    /**
     * Polls get until it returns non-null. Each round idles the main looper, lays out every
     * Compose root so the semantics tree is current, and sleeps 100 ms. After 15 s it calls get
     * once more, and checkNotNull throws IllegalStateException if that is still null, so a missing
     * node fails the test.
     */
    private fun <T : Any> await(activity: Activity, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        var v: T? = null
        while (v == null && System.currentTimeMillis() < end) { idle(); layout(activity); Thread.sleep(100); v = get() }
        return checkNotNull(v ?: get())
    }

    /**
     * Runs a measure and layout pass on each Compose root in the window, as a device frame would,
     * so recent state changes reach the semantics tree.
     */
    private fun layout(activity: Activity) = roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }

    /**
     * Collects Compose roots depth-first through the view tree; a root's own children are not
     * searched further.
     */
    private fun roots(v: View): List<ViewRootForTest> =
        if (v is ViewRootForTest) listOf(v) else (v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } }.orEmpty()

    /**
     * The first node that accepts SetText, which on these screens is the search text field; waits
     * until one exists.
     */
    private fun field(activity: Activity): SemanticsNode = await(activity) { composeNodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }

    @Before
    fun resumeCompose() = resumeComposeDispatcher()   // a dispatch the last test's looper reset dropped

    @After
    fun leave() {
        // Newest first, so the search activity is destroyed before the home that started it.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // Resets the shared persisted flag for the next test; the final idle lets the teardown's
        // queued work run.
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun theSearchWidgetsBarOpensTheSearchScreen() {
        val search = openSearchFromWidget()
        val bar = field(search)
        // The failure message lists every text that was shown.
        assertTrue(composeTexts(search).toString(), "Search" in composeTexts(search))
        // The bar must have an IME action, which the typing test uses to submit.
        assertTrue(bar.config.contains(SemanticsActions.OnImeAction))
    }

    @Test
    fun typingListsTheServicesSuggestionsAndSubmitOpensTheEnginesResults() {
        // Starts the local services that answer the autocomplete and search hosts; they log each
        // request they receive.
        LocalServices.start()
        val search = openSearchFromWidget()
        // Focuses the field before setting text, as a tap would. The node is looked up again on
        // each call rather than kept.
        val type = { text: String -> field(search).let { it.config[SemanticsActions.RequestFocus].action!!(); it.config[SemanticsActions.SetText].action!!(AnnotatedString(text)) } }
        type("river")
        // The autocomplete service answers with the titles that start so.
        await(search) { composeTexts(search).takeIf { "River clean-up draws two hundred volunteers" in it } }
        assertTrue("Suggested Searches" in composeTexts(search))
        // Submits the query through the field's IME action, as the keyboard's search key does.
        field(search).config[SemanticsActions.OnImeAction].action!!()
        val opened = await(search) { shadowOf(context as android.app.Application).nextStartedActivity }
        // The url must begin with the engine path and the query, with more parameters after the &.
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url")!!.startsWith("https://search.localhost/search?query=river&"))
        // A query that no title starts with lists none.
        type("weather")
        // Two autocomplete requests in all, one for "river" and one for "weather", show that the
        // second query reached the service before the emptied list is checked.
        await(search) { LocalServices.requests.count { it == "localhost /complete/search" }.takeIf { it == 2 } }
        await(search) { composeTexts(search).takeIf { "River clean-up draws two hundred volunteers" !in it } }
        assertTrue(composeTexts(search).toString(), "Suggested Searches" !in composeTexts(search))
    }

    @Test
    fun swipingDownFromHomeOpensTheSlideDownPanelsSearch() {
        LocalServices.start()
        val home = startHome()
        // The home pager is the first node that has a vertical scroll range.
        val pager = await(home) { composeNodes(home).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        // Home is page 1, so index 0 is the page above it, which the next line scrolls to as a
        // downward swipe would.
        assertEquals(1, HomePager.layout.homePage.value)
        pager.config[SemanticsActions.ScrollToIndex].action!!(0)
        // Waits until the panel's search field is composed.
        field(home)
        // The panel state is read from the app-wide EventBus flow, not from the UI.
        await(home) { EventBus.slidingPanelScreenStateReadOnly.value.takeIf { it == ActivationState.ACTIVE } }
        assertTrue(composeTexts(home).toString(), "Search" in composeTexts(home))
        // The feed's first ad block asks the ad host for both of its reserved positions.
        await(home) { LocalServices.requests.firstOrNull { it.startsWith("ads.localhost /ad/native?count=2") } }
    }

    @Test
    fun theDrawersWebSearchOpensTheQueryInTheDefaultEngine() {
        val home = startHome()
        val pager = await(home) { composeNodes(home).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        // One page past home is the drawer: with home at 1, that is index 2.
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        val bar = field(home)
        bar.config[SemanticsActions.RequestFocus].action!!()
        bar.config[SemanticsActions.SetText].action!!(AnnotatedString("cats"))
        // Matches the row by an exact entry among the node's Text values.
        val row = await(home) { composeNodes(home).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Search the Web" } } }
        row.config[SemanticsActions.OnClick].action!!()
        // Home's shadow records the intent that opens the results.
        val opened = await(home) { shadowOf(home).nextStartedActivity }
        assertTrue(opened.getStringExtra("url"), opened.getStringExtra("url")!!.startsWith("https://search.localhost/search?query=cats&"))
        // An ampersand in the query is encoded, so it starts no parameter of its own.
        field(home).config[SemanticsActions.SetText].action!!(AnnotatedString("fish & chips"))
        // Looks the row up again after the query changed, then clicks it.
        await(home) { composeNodes(home).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Search the Web" } } }
            .config[SemanticsActions.OnClick].action!!()
        val second = await(home) { shadowOf(home).nextStartedActivity }
        // Form encoding turns spaces into + and & into %26.
        assertTrue(second.getStringExtra("url"), second.getStringExtra("url")!!.startsWith("https://search.localhost/search?query=fish+%26+chips&"))
    }

    @Test
    fun aTapOnAnAppInTheSearchFeedLaunchesIt() {
        // an installed Calculator, one of the apps the feed's shortcuts row picks (SearchViewModel.UpdateRecentApps)
        val p = installCalculator()
        // The Calculator must be installed before the search screen loads its apps.
        val search = openSearchFromWidget()
        // the shortcuts row comes after the first pages of news and ad slots: scroll the feed on, as its pages load, until it shows
        var row = 0
        // Each round scrolls the feed to index row and adds 4 only when the scroll call did not
        // throw, then looks for the Calculator text, so successive rounds try 0, 4, 8 and so on as
        // pages load. The feed is taken as the last vertically scrollable node in tree order.
        val app = await(search) {
            val feed = composeNodes(search).lastOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
            if (feed != null && runCatching { feed.config[SemanticsActions.ScrollToIndex].action!!(row) }.isSuccess) row += 4
            composeNodes(search).firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Calculator" } }
        }
        // The text node may carry no click action, so the nearest ancestor that has one is
        // clicked; first throws if there is none.
        generateSequence(app) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // Drains recorded starts until one targets the Calculator's package. The sequence ends at
        // null once the queue is empty, which makes await try again.
        val opened = await(search) { generateSequence { shadowOf(context as android.app.Application).nextStartedActivity }.firstOrNull { it.component?.packageName == p } }
        assertEquals(ComponentName(p, "$p.Main"), opened.component)
    }

    @Test
    fun aSpokenQueryInTheDrawerListsTheMatchingAppWhichATapOpens() {
        val p = installCalculator()
        // a speech recogniser, so the drawer's mic asks it
        val voice = ComponentName("com.example.voice", "com.example.voice.Recognise")
        // Registers an activity for ACTION_RECOGNIZE_SPEECH with the default category, which
        // implicit activity resolution requires.
        shadowOf(context.packageManager).addOrUpdateActivity(ActivityInfo().apply { packageName = voice.packageName; name = voice.className })
        shadowOf(context.packageManager).addIntentFilterForActivity(voice, IntentFilter(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        val home = startHome()
        val pager = await(home) { composeNodes(home).firstOrNull { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null } }
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        field(home)
        // With a list, in tests for an equal element, so the content description must be exactly
        // "voice search".
        val mic = await(home) { composeNodes(home).firstOrNull { "voice search" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        generateSequence(mic) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
        // The mic starts the recogniser for a result; the recorded request carries the intent that
        // the result must answer.
        val asked = await(home) { shadowOf(home).nextStartedActivityForResult }
        val calculatorRow = { composeNodes(home).firstOrNull { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Calculator" } } }
        // No clickable Calculator row before the result, so the row found later comes from the
        // spoken query.
        assertEquals(null, calculatorRow())
        // Delivers "calc" as the recogniser's result list to the activity that asked for it.
        shadowOf(home).receiveResult(asked.intent, Activity.RESULT_OK, Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, arrayListOf("calc")))
        await(home, calculatorRow).config[SemanticsActions.OnClick].action!!()
        val opened = await(home) { generateSequence { shadowOf(home).nextStartedActivity }.firstOrNull { it.component?.packageName == p } }
        assertEquals(ComponentName(p, "$p.Main"), opened.component)
    }

    /** Installs a launchable Calculator app; returns its package. */
    private fun installCalculator(): String {
        val p = "com.example.calculator"
        // nonLocalizedLabel makes the package manager report "Calculator" without any resources.
        val info = ActivityInfo().apply { packageName = p; name = "$p.Main"; nonLocalizedLabel = "Calculator" }
        info.applicationInfo = ApplicationInfo().apply { packageName = p; nonLocalizedLabel = "Calculator" }
        shadowOf(context.packageManager).installPackage(PackageInfo().apply { packageName = p; applicationInfo = info.applicationInfo })
        shadowOf(context.packageManager).addOrUpdateActivity(info)
        // A MAIN filter with the LAUNCHER category is what launcher queries for apps match.
        shadowOf(context.packageManager).addIntentFilterForActivity(ComponentName(p, info.name), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        return p
    }
}
