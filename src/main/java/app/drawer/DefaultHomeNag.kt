package app.drawer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import kotlinx.coroutines.coroutineScope

/**
 * The default-home nag above the drawer's apps: shown while the nag is not finished (HomeScreen
 * stores on each resume whether this app is the default home) and no "Later" is within the
 * banner's reminder interval; both are read again each time the drawer is shown. "Later" records
 * the time and checks again, which hides the card.
 */
@Composable
fun DefaultHomeNag(viewModel: InstalledAppsViewModel, banner: DefaultBannerNag?, shown: Boolean) {
    if (banner == null) return
    val style = remember(banner) { AppItemStyle("", "", "", enabled = true, icon = banner) }
    LaunchedEffect(style, shown) { if (shown) viewModel.runSearch(style) }
    val finished = viewModel.error.collectAsState()
    val remindLater = viewModel.isInSearch.collectAsState()
    if (finished.value != false || remindLater.value) return
    DefaultHomeStatusCard(style, 16) {
        coroutineScope { RemindLaterSaver(viewModel)(this) }
        viewModel.runSearch(style)
    }
}
