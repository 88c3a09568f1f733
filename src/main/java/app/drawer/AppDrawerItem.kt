package app.drawer

/** A section of the drawer's search overlay (suggested apps, recent searches, web and store suggestions). */
interface AppDrawerItem

/** The drawer's filtered app results. */
interface AppDrawerResult
