package app.apps

/**
 * An app placed on the home grid or in the hotseat (HomescreenApp, HotseatApp). Being a HomeItem
 * lets the long-press code tell placed apps from plain installed ones with `is` checks.
 */
interface PlacedApp : HomeItem
