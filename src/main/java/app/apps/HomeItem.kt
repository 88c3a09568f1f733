package app.apps

/**
 * Anything the launcher shows as an app icon and can long-press: an InstalledApp from the drawer
 * or a PlacedApp on the home grid or hotseat.
 */
interface HomeItem
