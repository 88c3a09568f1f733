package support

/** Support address the home screen offers to the user. */
data class SupportContact(val email: String)
