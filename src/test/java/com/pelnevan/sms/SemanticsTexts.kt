package com.pelnevan.sms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.flow.first

/** Every semantics node that Compose shows in the activity (no ui-test). */
fun composeNodes(activity: Activity): List<SemanticsNode> = composeNodes(activity.window.decorView)

/** Every semantics node that Compose shows under [root] (a dialog's window, say). */
fun composeNodes(root: View): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun walkNode(n: SemanticsNode) {
        out += n
        n.children.forEach(::walkNode)
    }
    fun walkView(v: View) {
        if (v is ViewRootForTest) v.measureAndLayoutForTest()   // lays out pending changes, as a device's next frame would
        if (v is ViewRootForTest) walkNode(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walkView(v.getChildAt(i))
    }
    walkView(root)
    return out
}

/** Every text that Compose shows in the activity, read from its semantics tree, and the texts of the TextViews it hosts. */
fun composeTexts(activity: Activity): List<String> =
    composeNodes(activity).flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } } + textViews(activity).map { it.text.toString() }

/** The Compose texts laid out on screen: a page the pager keeps composed but unplaced (the home grid beside the messenger) is left out. */
fun shownTexts(activity: Activity): List<String> =
    composeNodes(activity).filter { it.layoutInfo.isPlaced }.flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }

/** The Android TextViews in the activity (a chat bubble's text is one, in an AndroidView). */
fun textViews(activity: Activity): List<TextView> {
    fun walk(v: View): List<TextView> = listOfNotNull(v as? TextView) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { walk(g.getChildAt(it)) } } ?: emptyList())
    return walk(activity.window.decorView)
}

/** Idles the main looper until [until] holds, as the start's background work lands (bounded, 10 s). */
fun idle(until: () -> Boolean = { true }) {
    val end = System.currentTimeMillis() + 10_000
    do { org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(50) } while (!until() && System.currentTimeMillis() < end)
}

/** The clickable nodes of the top bar titled [title] (laid out; the topmost such text), left to right. */
fun barButtons(activity: Activity, title: String): List<SemanticsNode> {
    fun clicks(n: SemanticsNode): List<SemanticsNode> = listOf(n).filter { androidx.compose.ui.semantics.SemanticsActions.OnClick in it.config } + n.children.flatMap(::clicks)
    val top = composeNodes(activity).filter { n -> n.layoutInfo.isPlaced && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == title } }.minBy { it.boundsInRoot.top }
    return generateSequence(top) { it.parent }.map(::clicks).first { it.size >= 2 }.sortedBy { it.boundsInRoot.left }
}

/** The node showing [text] in the latest dialog's window while it shows (composeNodes(activity) walks the activity's only). */
fun dialogNode(text: String): SemanticsNode? = org.robolectric.shadows.ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
    ?.let(::composeNodes).orEmpty().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

/** The node that shows exactly this text. */
fun node(activity: Activity, text: String): SemanticsNode =
    composeNodes(activity).first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }

/** Stores the walkthrough flag and waits until the store reads it back. */
fun setWalkthroughSeen(seen: Boolean) {
    val store = checkNotNull(app.main.PreferenceKeys.dataStore)
    store.setBoolean(app.datastore.PreferenceKeys.isWalkthroughSeen, seen)
    kotlinx.coroutines.runBlocking { while (store.observeKey(app.datastore.PreferenceKeys.isWalkthroughSeen).first() != seen) Thread.sleep(50) }
}

/** The app is the default SMS app (role and provider) with its SMS and contacts permissions, and the walkthrough is seen. */
fun becomeDefaultSmsApp() {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS,
        android.Manifest.permission.RECEIVE_SMS, android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.READ_PHONE_STATE)
    org.robolectric.shadows.ShadowTelephony.ShadowSms.setDefaultSmsPackage(app.packageName)
    org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.role.RoleManager::class.java)).addHeldRole(android.app.role.RoleManager.ROLE_SMS)
    setWalkthroughSeen(true)
}

/**
 * Compose's UI dispatcher is process-wide, while Robolectric empties the main looper after each test:
 * a dispatch posted just then (a background thread writing a snapshot state) is dropped, and the
 * dispatcher waits for it ever after, so nothing composes in the class's later tests. Runs what it
 * holds, as its frame would, which lets it post again.
 */
fun resumeComposeDispatcher() {
    val dispatcher = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]!!
    val frame = dispatcher.javaClass.getDeclaredField("dispatchCallback").apply { isAccessible = true }.get(dispatcher)
    (frame as android.view.Choreographer.FrameCallback).doFrame(android.os.SystemClock.uptimeMillis() * 1_000_000)
}
