package support

/**
 * Where users reach support.
 */
data class SupportContact(val email: String)
