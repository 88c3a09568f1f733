package app.longpress

/**
 * Why a long-press menu is dismissed.
 */
data class DismissReason(val reason: String)
