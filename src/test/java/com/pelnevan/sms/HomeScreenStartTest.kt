package com.pelnevan.sms

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.datastore.PreferenceKeys as Keys
import app.main.PreferenceKeys
import com.facebook.internal.FacebookInitProvider
import di.InjectedApplication
import di.SingletonComponent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** After the walkthrough, the start shows the home page, and the dock gets the default apps that PackageManager lists. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceWindowShadow::class])
class HomeScreenStartTest {
    @Test
    fun homeScreenStartsWithTheInstalledMailAppInTheDock() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val pkg = "com.example.mail"
        val activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; nonLocalizedLabel = "Mail" }
        activityInfo.applicationInfo = ApplicationInfo().apply { packageName = pkg; nonLocalizedLabel = "Mail" }
        val pm = shadowOf(context.packageManager)
        pm.installPackage(PackageInfo().apply { packageName = pkg; applicationInfo = activityInfo.applicationInfo })
        pm.addOrUpdateActivity(activityInfo)
        pm.addIntentFilterForActivity(ComponentName(pkg, activityInfo.name), IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })
        pm.addIntentFilterForActivity(ComponentName(pkg, activityInfo.name), IntentFilter(Intent.ACTION_SENDTO).apply { addDataScheme("mailto") })
        val store = checkNotNull(PreferenceKeys.dataStore)
        store.setBoolean(Keys.isWalkthroughSeen, true)
        runBlocking { while (store.observeKey(Keys.isWalkthroughSeen).first() != true) Thread.sleep(50) }

        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName))
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val apps = ((context as InjectedApplication).generatedComponent() as SingletonComponent).appsDatabase.get()
        var dock = emptyList<String>()
        val end = System.currentTimeMillis() + 15_000                    // bounded poll, 15 s
        while (pkg !in dock && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            dock = runBlocking { apps.hotseatAppDao().observeApps().first().map { it.installedApp.packageName } }
            Thread.sleep(100)
        }
        // The home page is shown, and the start-up sync put the default mail app in the dock.
        assertTrue(composeTexts(activity).toString(), "All apps" in composeTexts(activity))
        assertTrue(dock.toString(), pkg in dock)
    }
}
