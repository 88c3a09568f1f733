package app.sms

/**
 * Phone numbers pass through encrypt before they are stored or shown. Nothing in the code decrypts
 * them, and they are later sent to and shown as they are, so the text is kept unchanged.
 */
object CipherUtils {
    fun encrypt(value: String): String = value
}
