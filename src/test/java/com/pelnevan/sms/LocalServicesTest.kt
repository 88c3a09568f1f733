package com.pelnevan.sms

import android.app.Application
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import ads.ApplovinInterstitialAdManager
import android.os.Build
import android.os.Looper
import java.time.Duration
import app.ads.ResourceLoader as AdSwitches
import app.chat.screens.InterstitialAdCoroutine
import app.search.SearchAction
import app.search.viewmodel.SearchViewModel
import com.facebook.internal.FacebookInitProvider
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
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
import tracking.EventSource

/** The app's own web services, answered by the local replacement (stubs/localservices). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class LocalServicesTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val controllers = mutableListOf<ActivityController<MainActivity>>()

    @Before
    fun startServices() {
        LocalServices.start()
        LocalServices.events.clear()
    }

    @After
    fun leaveAsFound() {
        controllers.forEach { it.pause().stop().destroy() }
        ShadowChoreographer.setPaused(false)
        setWalkthroughSeen(false)
        idle()
    }

    private fun start(): MainActivity {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val intent = checkNotNull(app.packageManager.getLaunchIntentForPackage(app.packageName))
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { controllers += it }.get().also { idle() }
    }

    private fun event(name: String, where: (com.google.gson.JsonObject) -> Boolean = { true }) =
        LocalServices.events.firstOrNull { it["event"]?.asString == name && where(it) }

    @Test
    fun appOpenEventsArriveAtTheCollectorWithTheirParameters() {
        start()
        idle { event("app_open") != null }
        val open = event("app_open")!!
        assertEquals("Impression", open["eventType"].asString)
        assertEquals(Build.VERSION.SDK_INT.toString(), open["osApiLevel"].asString)
        assertEquals("1.01.08", open["appversion"].asString)
    }

    @Test
    fun servedConfigSwitchesTheChatInterstitialOff() {   // settings.json: appLovinInterstitialEnabled false
        val activity = start()
        idle { "config.localhost /GlobalConfig" in LocalServices.requests && !AdSwitches.interstitialEnabled }
        runBlocking { InterstitialAdCoroutine(activity)() }
        idle { ApplovinInterstitialAdManager.loadStatusFlow.value != 2 }
        assertEquals(-2, ApplovinInterstitialAdManager.loadStatusFlow.value)   // -2: switched off, nothing loaded
    }

    @Test
    fun userClassFromTheServiceAppearsInLaterEvents() {
        start()
        idle { AppConfiguration.User.getUserClassCached() == "local_202612" }   // settings.json's userClass
        val opens = LocalServices.events.count { it["event"]?.asString == "app_open" }
        start()
        idle { LocalServices.events.count { it["event"]?.asString == "app_open" } > opens }
        assertEquals("local_202612", LocalServices.events.last { it["event"]?.asString == "app_open" }["userclass"].asString)
    }

    @Test
    fun panelNewsListsTheServedItems() {
        val activity = start()
        // as the slide-down panel creates its view model (PanelAnimationProvider) and asks for the first news page
        val extras = activity.defaultViewModelCreationExtras.withCreationCallback<SearchViewModel.SearchViewModelFactory> {
            it.create(EventSource.SLIDE_DOWN_PANEL, "YOUR_PARTNER_ID", "YOUR_API_KEY")
        }
        val vm = ViewModelProvider.create(activity.viewModelStore, activity.defaultViewModelProviderFactory, extras)[SearchViewModel::class.java]
        val shown = CoroutineScope(Dispatchers.Main).launch { vm.state.collect {} }   // as the panel collects it
        vm.onEvent(SearchAction.UpdateNewsContent(0, true))
        idle { vm.state.value.newsContent.values.count { it != null } == 2 }
        assertEquals(listOf("Local library extends weekend hours", "River clean-up draws two hundred volunteers"),
            vm.state.value.newsContent.toSortedMap().values.map { it?.title })
        shown.cancel()
    }

    @Test
    @Config(qualifiers = "h1200dp")   // a screen tall enough for every tile
    fun gifScreenListsTheServedGifs() {
        becomeDefaultSmsApp()
        val activity = start()
        idle { composeNodes(activity).any { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null } }
        composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.HorizontalScrollAxisRange) != null }
            .config[SemanticsActions.ScrollToIndex].action!!(0)
        idle { "Inbox" in composeTexts(activity) }
        click(barButtons(activity, "Inbox").first())   // the user menu
        idle { "Trending GIFs & Stickers" in composeTexts(activity) }
        click(node(activity, "Trending GIFs & Stickers"))
        fun gifs() = composeNodes(activity).count { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("gif") == true }
        // the tiles' shimmer recomposes every frame, so the looper is never idle: frames run only as the clock moves, 100 ms a slice
        ShadowChoreographer.setPaused(true)
        val end = System.currentTimeMillis() + 10_000
        while (gifs() != 4 && System.currentTimeMillis() < end) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        assertEquals(4, gifs())   // stubs/localservices/gifs holds four
    }

    private fun click(n: SemanticsNode) {
        generateSequence(n) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!()
    }

    private fun barButtons(activity: MainActivity, title: String): List<SemanticsNode> {
        fun clicks(n: SemanticsNode): List<SemanticsNode> = listOf(n).filter { SemanticsActions.OnClick in it.config } + n.children.flatMap(::clicks)
        val top = composeNodes(activity).filter { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }.minBy { it.boundsInRoot.top }
        return generateSequence(top) { it.parent }.map(::clicks).first { it.size >= 2 }.sortedBy { it.boundsInRoot.left }
    }
}
