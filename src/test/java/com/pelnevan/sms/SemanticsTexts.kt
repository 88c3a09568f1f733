package com.pelnevan.sms

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull

/** Every text that Compose shows in the activity, read from its semantics tree (no ui-test). */
fun composeTexts(activity: Activity): List<String> {
    val out = mutableListOf<String>()
    fun walkNode(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.children.forEach(::walkNode)
    }
    fun walkView(v: View) {
        if (v is ViewRootForTest) walkNode(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walkView(v.getChildAt(i))
    }
    walkView(activity.window.decorView)
    return out
}
