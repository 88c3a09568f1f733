/*
 * Shares the main looper and a Handler that posts to it.
 */
package app.core

import android.os.Handler
import android.os.Looper

internal object MainThread {
  val mainLooper = Looper.getMainLooper()
  val mainHandler = Handler(mainLooper)
}
