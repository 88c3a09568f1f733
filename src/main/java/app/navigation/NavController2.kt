package app.navigation

/** The settings list's name for the navigation controller its entries navigate with. */
typealias NavController2 = androidx.navigation.NavController
