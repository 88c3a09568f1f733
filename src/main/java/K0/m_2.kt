package K0

/** The focus manager that the drawer's search overlay hands to its web-search row (WebSearchClickAction's). */
typealias m_2 = androidx.compose.ui.focus.FocusManager
