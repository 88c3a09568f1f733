package app.walkthrough2

/** The SMS permission screen's picture (drawable walkthrough_app_default). */
object SmsPermissionDefaults {
    val header: Int = 2131231153
}
