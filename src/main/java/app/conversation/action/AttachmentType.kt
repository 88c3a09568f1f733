/*
 * Pairs each attachment kind with the MIME string toMimeType returns.
 */
package app.conversation.action

enum class AttachmentType(private val mimeType : String){

    IMAGE("image/jpeg"),
    VIDEO("video"),
    CONTACT("text/x-vCard");

    fun toMimeType() : String {
        return mimeType
    }
}
