package app.drawer

/**
 * Drawer options from the host app: the default launcher prompt (banner nag) to show, if any.
 */
data class DrawerConfig(val defaultLauncherPrompt: DefaultBannerNag?)
