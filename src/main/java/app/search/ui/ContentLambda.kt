/*
 * Bundles one of two composable bodies behind a single invoke. Mode 0 draws ShortcutsSection from
 * a list of apps and an event ref, and mode 1 runs an optional composable followed by a required
 * one. The data and callback fields are untyped and cast back in invoke, so each constructor's
 * mode must match what it stored.
 */
package app.search.ui

import androidx.compose.runtime.Composable
import app.apps.InstalledApp

class ContentLambda {
    val mode: Int

    val data: Any?

    val callback: Any

    constructor(typeBytes: List<Any>, index: SearchHistoryEventRef, i: Int) : super() {
        this.mode = 0
        this.data = typeBytes
        this.callback = index
    }

    constructor(typeBytes: (@Composable () -> Unit)?, index: @Composable () -> Unit) : super() {
        this.mode = 1
        this.data = typeBytes
        this.callback = index
    }

    @Composable
    operator fun invoke() {
        // Any mode other than 0 takes the second branch.
        when (this.mode) {
            0 -> {
                // The constructor accepts List<Any>, and its elements are read as InstalledApp
                // here.
                @Suppress("UNCHECKED_CAST")
                ShortcutsSection(this.data as List<InstalledApp>, this.callback as SearchHistoryEventRef)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val typeBytes = this.data as (@Composable () -> Unit)?
                typeBytes?.invoke()
                @Suppress("UNCHECKED_CAST")
                val addNamedTypeColumns = this.callback as @Composable () -> Unit
                addNamedTypeColumns()
            }
        }
    }
}
