package app.animation

import okio.Buffer
import okio.ByteString.Companion.decodeHex
import okio.ForwardingSource
import okio.Source

/**
 * Passes GIF data through and rewrites the frame delay of every graphic control
 * extension whose delay is below 2 to a delay of 10.
 */
class GifSourceFilter(delegate: Source) : ForwardingSource(delegate) {
  /**
   * Holds bytes read from the delegate but not yet passed on; marker search and the delay rewrite
   * work on its head.
   */
  val buffer = Buffer()

  /**
   * Tops the buffer up to byteCount bytes with one upstream read. True only if it already held
   * that many or the read returned every missing byte.
   */
  fun ensureBuffered(byteCount: Long): Boolean {
    if (buffer.size >= byteCount) return true

    val missing = byteCount - buffer.size
    return super.read(buffer, missing) == missing
  }

  override fun read(sink: Buffer, byteCount: Long): Long {
    ensureBuffered(byteCount)
    // An empty buffer after the top-up means end of stream, unless zero bytes were asked for.
    if (buffer.size == 0L) return if (byteCount == 0L) 0L else -1L

    var b4written = 0L

    while (true) {
      var pos = -1L
      do {
        pos = buffer.indexOf(marker[0], pos + 1, Long.MAX_VALUE)
      } while (pos != -1L && (!ensureBuffered(marker.size.toLong()) || !buffer.rangeEquals(pos, marker)))

      if (pos == -1L) {
        // No further marker: pass the remaining bytes through unchanged.
        if (b4written < byteCount) {
          b4written += buffer.read(sink, byteCount - b4written).coerceAtLeast(0L)
        }
        // Ends this read after the first stretch without a marker; -1 only if nothing was copied.
        return if (b4written == 0L) -1L else b4written
      }

      // Copy everything up to and including the marker.
      b4written += buffer.read(sink, pos + 4).coerceAtLeast(0L)

      // After the copy the buffer starts at packed fields, delay low, delay high, transparent
      // index, terminator. Byte 4 must be the 0x00 terminator. The delay is little-endian, so 01
      // 00 is 1, under 2, and is rewritten as 0A 00.
      if (ensureBuffered(5) && buffer[4] == 0.toByte() &&
        (((buffer[2].toInt() and 0xFF) shl 8) or (buffer[1].toInt() and 0xFF)) < 2
      ) {
        sink.writeByte(buffer[0].toInt()) // Packed fields
        sink.writeByte(10) // Delay, low byte
        sink.writeByte(0) // Delay, high byte
        buffer.skip(3) // Drop the original packed fields and delay
      }
    }
  }

  companion object {
    /**
     * Previous block terminator, extension introducer, graphic control label, block size 4.
     */
    val marker = "0021F904".decodeHex() // 0x00 0x21 0xF9 0x04
  }
}
