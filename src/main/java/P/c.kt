package P

/** A pager's state (the drawer's vertical and horizontal pagers), as the drawer's search overlay names it. */
typealias c = androidx.compose.foundation.pager.PagerState
