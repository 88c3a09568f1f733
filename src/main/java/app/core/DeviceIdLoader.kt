/*
 * Reads the device ID from a file in the app's files directory, writing a random UUID when readId
 * returns null, and puts the result in the sink; on any failure the error is logged and null is
 * put.
 */
package app.core

import android.content.Context
import java.io.File
import java.util.UUID
import telemetry.DeviceIdSink
import telemetry.Logger
import storage.DeviceIdFile

class DeviceIdLoader(private val context: Context, private val deviceIdSink: DeviceIdSink) :
  Runnable {
  override fun run() {
    val file = File(context.filesDir, "device-id")

    val id =
      runCatching {
          val df = DeviceIdFile(file)
          df.readId() ?: df.writeId(UUID.randomUUID())
        }
        .onFailure { ex -> Logger.instance.error("Failed to load device ID", ex) }
        .getOrNull()

    deviceIdSink.put("device.id", id)
  }
}
