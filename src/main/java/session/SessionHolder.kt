package session

import java.util.UUID

/**
 * The ids of the current sessions that every tracked event carries. Each stays null (sent as
 * "null") until a session sets it.
 */
object SessionHolder {
    var sessionId: UUID? = null
    var inboxSessionId: UUID? = null
    var adSessionId: UUID? = null
    var eventSource: String? = null
}
