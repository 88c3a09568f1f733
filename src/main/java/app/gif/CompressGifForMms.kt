/*
 * Shrinks a GIF under MmsConfig.maxAttachmentSize, retrying with lower quality until it fits or
 * the attempts run out.
 */
package app.gif

import android.content.Context
import app.config.MmsConfig
import app.log.Logger
import java.io.File

class CompressGifForMms {
    companion object {

        val instance = CompressGifForMms()
        val maxSizeBytes = MmsConfig.maxAttachmentSize
    }

    suspend operator fun invoke(context: Context, src: File, attempts: Int): File {
        Logger.d("Starting file size: ${src.length()} Attempts: $attempts")
        // Quality goes 100, 80, 60, 40, 20 for attempts 0 to 4. Attempt 5 returns src as it is,
        // even if it is still too large.
        if (attempts > 4 || src.length() <= maxSizeBytes) {
            return src
        }
        val gifCompressor = CompressGif.instance
        val file = gifCompressor.compressGifAdvanced(
            context, src,
            (100 - attempts * 20),
            maxSizeBytes.toInt()
        )
        Logger.d("Compressed file size: ${file.length()} Attempts: $attempts")
        if (file.length() < maxSizeBytes) {
            return file
        }
        // Each retry compresses the original src again, not the previous output.
        return invoke(
            context,
            src,
            attempts + 1
        )
    }


}
