package app.textmenu

import java.util.concurrent.atomic.AtomicReference

/**
 * Any kind other than 1 starts with no owner; attaching replaces it.
 */
class SessionHolder(kind: Int) {
  // Kind 1 starts out holding an empty atomic reference.
  var owner: Any? = when (kind) {
    1 -> AtomicReference<Any?>(null)
    else -> null
  }
}
