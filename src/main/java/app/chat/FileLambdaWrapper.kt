/*
 * Wraps a no-argument function and picks its behaviour by kind. Kind 0 runs it and returns Unit,
 * and any other kind expects the function to return a File and validates it.
 */
package app.chat

import java.io.File

@Suppress("UNCHECKED_CAST")
class FileLambdaWrapper(private val kind: Int, private val delegate: Function0<*>) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            delegate()
            Unit
        }
        else -> {
            val file = delegate() as File
            // Any extension other than preferences_pb throws IllegalStateException. A result that
            // is not a File fails the cast above with ClassCastException.
            check(file.extension == "preferences_pb") {
                "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
            }
            file
        }
    }
}
