package com.pelnevan.sms

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * "Start the program": launch the launcher activity named in the merged manifest, print what is on
 * screen and save a PNG of the window.  Not matched by Surefire's default includes; run it with
 *   mvn test -Dtest=LaunchApp        (PNG in target/screenshots/launch.png)
 * With -Dwalkthrough=seen the walkthrough counts as seen, as on a later start, and the home screen shows.
 * The app's web services answer from stubs/localservices (events kept in target/localservices/events.jsonl).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(shadows = [DeviceWindowShadow::class])
class LaunchApp {
    @Test
    fun launch() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        localservices.LocalServices.start()
        if (System.getProperty("walkthrough") == "seen") {
            val store = checkNotNull(app.main.PreferenceKeys.dataStore)
            store.setBoolean(app.datastore.PreferenceKeys.isWalkthroughSeen, true)
            runBlocking { while (store.observeKey(app.datastore.PreferenceKeys.isWalkthroughSeen).first() != true) Thread.sleep(50) }
        }
        Robolectric.setupContentProvider(com.facebook.internal.FacebookInitProvider::class.java)
        val intent = checkNotNull(context.packageManager.getLaunchIntentForPackage(context.packageName)) {
            "no MAIN/LAUNCHER activity in the merged manifest"
        }
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("launched: ${cls.name}")
        println("on screen: ${composeTexts(activity)}")
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val png = File("target/screenshots/launch.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath} (${bitmap.width}x${bitmap.height})")
        Thread.sleep(3_000)   // the app open is sent 2 s after the start
        println("events received by the local collector: ${localservices.LocalServices.events.map { it["event"]?.asString }}")
    }
}
