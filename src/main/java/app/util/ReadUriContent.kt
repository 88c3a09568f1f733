package app.util

import android.content.Context
import android.net.Uri

/** The whole text behind a content uri. */
fun readUriContent(context: Context, uri: Uri): String =
    context.contentResolver.openInputStream(uri)!!.bufferedReader().use { it.readText() }
