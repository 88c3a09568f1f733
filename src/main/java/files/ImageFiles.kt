package files

import android.content.Context
import java.io.File

/** A new, empty file for a camera picture, in the cache that the app's FileProvider serves. */
fun createImageFile(context: Context): File = File.createTempFile("IMG_${System.currentTimeMillis()}_", ".jpg", context.cacheDir)
