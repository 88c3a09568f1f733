/*
 * Plain value holder: a type string with an optional attachment URI and body.
 */
package app.messages.model

data class MmsPart(
    val attachmentType: String,
    val attachmentUri: String?,
    val body: String?
)
