package navigation

/**
 * How the in-app browser leaves its screen: (fromBack, reason). BrowserScreen sends true for a back
 * press ("back_handler", the bar's back arrow) and false for "invalid_url" or "home_pressed".
 */
typealias PreviousScreenNavigator = (Boolean, String) -> Unit
