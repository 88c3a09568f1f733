/*
 * Saves media into the shared Pictures folder through MediaStore: it inserts an entry, then
 * streams the source into it.
 */
package app.media

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore

/** Copies the media at uri into the shared Pictures folder as fileName. */
fun Context.saveImageFromUriToPublicFolder(uri: Uri, fileName: String) {
    val values = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
    }
    // If the insert returns null, nothing is copied and the function returns quietly.
    val target = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
    contentResolver.openInputStream(uri)?.use { input ->
        contentResolver.openOutputStream(target)?.use { input.copyTo(it) }
    }
}
