/*
 * Drives the in-app browser end to end. The launcher activity gets a search-widget intent, and the
 * activity it starts is built as HomeScreenSearchActivity. That activity takes a query through
 * Compose semantics actions, and the activity the search then starts is built as WebViewActivity
 * and checked for the URL its WebView loaded. start keeps every controller so leave can tear them
 * down. await is the shared wait: it idles the looper and lays out Compose views until a value
 * appears.
 */
package com.pelnevan.sms

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.pelnevan.sms.core.presentation.activities.WebViewActivity
import com.pelnevan.sms.homescreensearch.presentation.HomeScreenSearchActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The in-app browser: the pages that the program opens show in it. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class BrowserJobsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val controllers = mutableListOf<ActivityController<*>>()

    /**
     * setup() runs the activity through create, start and resume, and the controller is kept so
     * leave can destroy it.
     */
    private fun <A : Activity> start(type: Class<A>, intent: Intent?): A =
        Robolectric.buildActivity(type, intent).setup().also { controllers += it }.get()

    private fun <T : Any> await(activity: Activity, get: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        var v: T? = null
        // Each round idles and forces a Compose layout so new nodes and views exist. It then waits
        // 100 ms and asks again, stopping on the first non-null value or after 15 s.
        while (v == null && System.currentTimeMillis() < end) { idle(); layout(activity.window.decorView); Thread.sleep(100); v = get() }
        // One last try after the deadline; if that is still null, checkNotNull throws and the test
        // fails.
        return checkNotNull(v ?: get())
    }

    private fun layout(v: View) {
        // Runs a measure and layout pass on each Compose root in the view tree, so its semantics
        // reflect the latest composition.
        if (v is ViewRootForTest) v.measureAndLayoutForTest()
        if (v is ViewGroup) (0 until v.childCount).forEach { layout(v.getChildAt(it)) }
    }

    /**
     * Depth-first search that returns the first WebView found, or null when the tree holds none.
     */
    private fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }

    /**
     * The text field is the first Compose node that accepts SetText, waited for and looked up
     * afresh on every call.
     */
    private fun field(activity: Activity): SemanticsNode = await(activity) { composeNodes(activity).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null } }

    @After
    fun leave() {
        // Reversed, so the activity started last is paused, stopped and destroyed first.
        controllers.reversed().forEach { it.pause().stop().destroy() }
        // Resets the walkthrough flag this test set, so later tests start without it.
        setWalkthroughSeen(false)
        idle()
    }

    @Test
    fun aSearchFromTheSearchWidgetShowsItsResultsPageInTheBrowserAndBackLeavesIt() {
        setWalkthroughSeen(true)
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val home = start(MainActivity::class.java, context.packageManager.getLaunchIntentForPackage(context.packageName))
        // Hands the search-widget extras to the running launcher activity as a new intent. The
        // activity that intent starts is then taken from the launcher's shadow and built as the
        // search screen.
        @Suppress("UNCHECKED_CAST")
        (controllers[0] as ActivityController<MainActivity>).newIntent(Intent().putExtra("SEARCH_WIDGET_CLICK_KEY", "SEARCH_WIDGET_CLICK_BAR"))
        val search = start(HomeScreenSearchActivity::class.java, shadowOf(home).nextStartedActivity)
        field(search).config[SemanticsActions.SetText].action!!(AnnotatedString("cats"))
        field(search).config[SemanticsActions.OnImeAction].action!!()
        // Polls the application's shadow until the submitted search has started an activity, whose
        // intent is then used to build the browser.
        val opened = await(search) { shadowOf(context as Application).nextStartedActivity }
        val browser = start(WebViewActivity::class.java, opened)
        val page = await(browser) { webView(browser.window.decorView)?.let { shadowOf(it).lastLoadedUrl } }
        // The loaded URL is the failure message, so a wrong page is printed as is.
        assertTrue(page, page.startsWith("https://search.localhost/search?query=cats&"))
        assertTrue(composeTexts(browser).toString(), "Search the web" in composeTexts(browser))
        // Back with no page history leaves the browser.
        browser.onBackPressedDispatcher.onBackPressed()
        idle()
        assertTrue(browser.isFinishing)
    }
}
