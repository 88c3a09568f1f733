/*
 * Logger that discards every message and throwable it is given.
 */
package app.core

import telemetry.Logger

object NoOpLogger : Logger {
  override fun d(msg: String) {}

  override fun w(msg: String) {}

  override fun error(msg: String, throwable: Throwable?) {}
}
