/*
 * The opt-in covers the experimental SheetState used by kind 0, while the other kind writes a
 * vCard to a cache file and asks another app to view it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package app.media.gif

import android.content.Context
import android.content.Intent
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.core.content.FileProvider
import ezvcard.VCard
import java.io.File

/**
 * Kind 0 calls the callback in second only when the sheet state first is no longer visible; any
 * other kind opens second as a vCard from context first.
 */
class ShareVCardAction(
    @JvmField
    val kind: Int,
    @JvmField
    val first: Any,
    @JvmField
    val second: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                val sheetState = first as androidx.compose.material3.SheetState
                val onDismiss = second as (() -> Unit)
                // While the sheet is still visible the call is a no-op; nothing is queued for
                // later.
                if (!sheetState.isVisible) {
                    onDismiss()
                }
            }
            else -> {
                val vCard = second as VCard
                val vcardString = vCard.write()
                val context = first as Context
                // Each call makes a new uniquely named .vcf file in the cache directory.
                val tempFile = File.createTempFile("contact", ".vcf", context.cacheDir)
                tempFile.writeText(vcardString)

                // The authority must match a FileProvider declared for the cache directory,
                // otherwise getUriForFile throws IllegalArgumentException.
                val contentUri = FileProvider.getUriForFile(
                    context,
                    "${context.packageName}.provider",
                    tempFile
                )
                if (contentUri != null) {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(contentUri, "text/x-vcard")
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Allow reading by other apps
                    }
                    // If no installed app handles text/x-vcard, startActivity throws
                    // ActivityNotFoundException.
                    context.startActivity(intent)
                }
            }
        }
    }
}
