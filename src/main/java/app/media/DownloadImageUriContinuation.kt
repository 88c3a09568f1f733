package app.media

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import java.net.URL

/** Downloads the image at url into the cache as fileName; gives its file Uri, or null on failure. */
class DownloadImageUriContinuation(
    private val context: Context,
    private val url: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? = try {
        val file = File(context.cacheDir, fileName)
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        Uri.fromFile(file)
    } catch (e: IOException) {
        null
    }
}
