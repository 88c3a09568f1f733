package app.media

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import java.io.File
import java.io.IOException
import java.net.URL

/**
 * Downloads the image at url into the cache as fileName with the url's extension (gif when it has
 * none); gives its content Uri through the app's FileProvider, whose type the extension tells (so
 * an MMS carries it as image/gif), or null on failure.
 */
class DownloadImageUriContinuation(
    private val context: Context,
    private val url: String,
    private val fileName: String
) : suspend (CoroutineScope) -> Uri? {
    override suspend fun invoke(scope: CoroutineScope): Uri? = try {
        val file = File(context.cacheDir, fileName + "." + MimeTypeMap.getFileExtensionFromUrl(url).ifEmpty { "gif" })
        URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
        FileProvider.getUriForFile(context, context.packageName + ".provider", file)
    } catch (e: IOException) {
        null
    }
}
