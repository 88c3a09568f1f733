package h

/** The activity that the drawer's search overlay (app/drawer/SearchOverlay*) names under this name. */
typealias h_2 = androidx.activity.ComponentActivity
