/*
 * Drives the Compose settings screen: it checks the five item labels, clicks the node labelled
 * "More Settings", checks that a "Settings" screen replaced the list, then presses back and checks
 * the list again. After each step settle lets queued main-looper work finish before texts are
 * read.
 */
package com.pelnevan.sms.settings

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelnevan.sms.composeNodes
import com.pelnevan.sms.composeTexts
import com.facebook.internal.FacebookInitProvider
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The settings activity lists its items; "More Settings" opens the launcher settings, back returns. */
@RunWith(RobolectricTestRunner::class)
class AppSettingsActivityTest {
    @Test
    fun listOpensLauncherSettingsAndBackReturns() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java)
        val activity = Robolectric.buildActivity(AppSettingsActivity::class.java).setup().get()
        settle()
        val items = listOf("App Info", "FAQ", "Switch your Launcher", "More Settings", "System Settings")
        // The full text list is the failure message, so a failed check shows what was on screen.
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(items))
        // Gathers the node's own texts and those of every descendant, since a clickable row's
        // label can sit in a child node.
        fun texts(n: SemanticsNode): List<String> =
            n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + n.children.flatMap(::texts)
        composeNodes(activity).last { SemanticsActions.OnClick in it.config && "More Settings" in texts(it) }
            .config[SemanticsActions.OnClick].action!!()
        settle()
        // `in` on a list compares whole strings, so "System Settings" does not count as
        // "Settings".
        assertTrue(composeTexts(activity).toString(), "More Settings" !in composeTexts(activity) && "Settings" in composeTexts(activity))
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(composeTexts(activity).toString(), composeTexts(activity).containsAll(items))
    }

    /**
     * Runs main-looper work due within the next two seconds, advancing the Robolectric clock.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
}
