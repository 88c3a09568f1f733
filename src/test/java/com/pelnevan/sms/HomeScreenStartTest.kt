/*
 * Runs a cold start of MainActivity against a shadow PackageManager that knows one mail app, with
 * the walkthrough already marked seen so the start lands on the home screen. It polls the injected
 * apps database's dock table until the package is there, draining the main looper each round. It
 * then finds the app's icon in the Compose semantics tree by its content description, fires the
 * nearest click action and checks which activity was started. Last, it scrolls the vertical pager
 * one page past home and waits for the drawer's heading and the app's label.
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
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceKeys as Keys
import app.home.HomePager
import app.main.PreferenceKeys
import com.facebook.internal.FacebookInitProvider
import di.InjectedApplication
import di.SingletonComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After the walkthrough, the start shows the home page, the dock gets the default apps that PackageManager lists and a tap on one starts it, and the drawer below lists the installed apps. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class HomeScreenStartTest {
    @Test
    fun homeScreenStartsWithTheInstalledMailAppInTheDockAndLaunchesIt() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pkg = "com.example.mail"
        val activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = "Mail" }
        activityInfo.applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Mail" }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = activityInfo.applicationInfo })
        pm.addOrUpdateActivity(activityInfo)
        // The MAIN/LAUNCHER filter makes the package appear in launcher queries, so the drawer can
        // list it.
        pm.addIntentFilterForActivity(ComponentName(pkg, activityInfo.name), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        // The SENDTO filter with the mailto scheme lets the package answer a query for the mail
        // handler, which is what the dock's default apps come from.
        pm.addIntentFilterForActivity(ComponentName(pkg, activityInfo.name), IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        val store = checkNotNull(PreferenceKeys.dataStore)
        store.setBoolean(Keys.isWalkthroughSeen, true)
        // setBoolean may return before the write is stored; waiting until the observed value reads
        // true keeps the activity from starting while the walkthrough still counts as unseen.
        runBlocking { while (store.observeKey(Keys.isWalkthroughSeen).first() != true) Thread.sleep(50) }

        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Takes the apps database from the app's generated singleton component, so the test reads
        // what the start-up sync writes.
        val apps = ((context as InjectedApplication).generatedComponent() as SingletonComponent).appsDatabase.get()
        var dock = emptyList<String>()
        val end = System.currentTimeMillis() + 15_000                    // bounded poll, 15 s
        // Each round drains the main looper so start-up work posted there can go on, then reads
        // the dock's current snapshot; the deadline keeps a sync that never comes from hanging the
        // test.
        while (pkg !in dock && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            dock = runBlocking { apps.hotseatAppDao().observeApps().first().map { it.installedApp.packageName } }
            Thread.sleep(100)
        }
        // The start-up sync put the default mail app in the dock, and the home page shows its icon.
        assertTrue(dock.toString(), pkg in dock)
        idle { composeNodes(activity).any { "Mail" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() } }
        val icon = composeNodes(activity).first { "Mail" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        // Tapping the icon starts the mail app's launcher activity.
        generateSequence(icon) { it.parent }.firstNotNullOf { it.config.getOrNull(SemanticsActions.OnClick) }.action!!()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(ComponentName(pkg, activityInfo.name), shadowOf(activity).nextStartedActivity?.component)
        // The page below home is the app drawer, which lists the installed app by name.
        val pager = composeNodes(activity).first { it.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange) != null }
        // One index past home is the drawer page: with home at index 1, this scrolls to index 2.
        pager.config[SemanticsActions.ScrollToIndex].action!!(HomePager.layout.homePage.value + 1)
        idle { "All apps" in composeTexts(activity) && "Mail" in composeTexts(activity) }
        assertTrue(composeTexts(activity).toString(), "All apps" in composeTexts(activity) && "Mail" in composeTexts(activity))
    }
}
