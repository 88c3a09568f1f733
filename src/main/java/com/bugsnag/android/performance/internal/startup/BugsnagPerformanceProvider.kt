/*
 * Starts performance tracking while content providers are created: loading the class prepares the
 * core under the shared lock, and onCreate registers activity tracking, starts the instance with
 * the Application, puts message 1 first on the core's handler and reports a framework start.
 */
package com.bugsnag.android.performance.internal.startup

import android.app.Application
import android.os.Handler
import app.bugsnag.BugsnagPerformance
import app.core.Core
import app.core.EntryPoint
import app.core.Reporter
import app.provider.StubContentProvider
import lifecycle.ActivityTracker

class BugsnagPerformanceProvider : StubContentProvider() {

  override fun onCreate(): Boolean {

    (context?.applicationContext as? Application)?.let {
      it.registerActivityLifecycleCallbacks(ActivityTracker)
      BugsnagPerformance.instance.start(it)
    }
    val core: Core = BugsnagPerformance.instance.core
    // Put the startup message ahead of everything already queued
    val handler: Handler = core.handler
    handler.sendMessageAtFrontOfQueue(handler.obtainMessage(1))
    Reporter.report(core.tracker, Core.startToken, EntryPoint.FRAMEWORK)
    return true
  }

  companion object {
    init {
      // Runs once when the class is loaded, which is before onCreate, so prepare() always comes
      // before start().
      synchronized(BugsnagPerformance.lock) { BugsnagPerformance.instance.core.prepare() }
    }
  }
}
