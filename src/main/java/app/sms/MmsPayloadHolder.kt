package app.sms

import android.graphics.Bitmap

/** One outgoing message: text and/or media parts for the recipients' numbers. */
class MmsPayloadHolder(var text: String? = null, var recipients: Array<String> = emptyArray()) {
    var sender: String? = null
    var images: Array<Bitmap?>? = null
    val parts = ArrayList<Part>()

    class Part(val bytes: ByteArray, val mimeType: String)
}
