/*
 * Composable content that takes the padding it is given and builds a padded column on the surface
 * colour. It fills the column with setting entries, each wired to its own click handler. Most
 * handlers go through open, which logs a click event and then navigates the settings controller to
 * a route. The feedback entry navigates without logging, and the about entry does nothing.
 */
package app.faq

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.AppKitEventLogger
import app.navigation.NavController2
import app.reader.ReaderSettings

/**
 * The settings list, the content of the settings screen's scaffold: a rounded card of entries,
 * each opening its screen in the settings graph.
 */
class SettingsContent(
    @JvmField val context: Context,
    @JvmField val navigation: ReaderSettings,
    @JvmField val settings: NavController2,
    @JvmField val titleState: MutableState<String>,
    @JvmField val subtitleState: MutableState<String>,
    @JvmField val checkedState: MutableState<Boolean>,
    @JvmField val visibleState: MutableState<Boolean>
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // Box filling the padded content area
        Box(Modifier.padding(paddingValues)) {
            // Rounded card holding the settings entries
            Column(
                Modifier.padding(horizontal = 10.dp, vertical = 8.dp)
                    .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(6))
            ) {
                // The help item appears only when ServiceChecker finds the help service declared.
                if (ServiceChecker.isServiceDeclared(context)) {
                    NotificationBadgesItem()
                }
                // The local copy is the key for each remember below, and the feedback lambda calls
                // navigate on it.
                val settings = this@SettingsContent.settings
                // Each handler is remembered with settings as its key, so it is rebuilt only when
                // the controller instance changes. For example, the search engine entry logs
                // appkit_settings_se_preferences_item_clicked and then navigates to SEARCH_ENGINE.
                SettingsTextItem(remember(settings) { { open("appkit_settings_se_preferences_item_clicked", "SEARCH_ENGINE") } })
                SettingsActionItem(remember(settings) { { open("appkit_settings_faq_item_clicked", "FAQ") } })
                SettingsDetailItem(remember(settings) { { open("appkit_settings_performance_item_clicked", "PERFORMANCE") } })
                SettingsHelpItem(remember(settings) { { open("appkit_settings_bug_report_item_clicked", "BUG_REPORT") } })
                // Unlike the entries above, USER_FEEDBACK is reached without logging a click.
                SettingsLinkItem(remember(settings) { { settings.navigate("USER_FEEDBACK") } })
                // remember with no key keeps one empty handler for the composition's lifetime, so
                // clicks on this entry do nothing.
                SettingsAboutItem(remember { {} })
            }
        }
    }

    /**
     * logClick runs before navigate, so the click event is logged whatever navigate then does.
     */
    private fun open(event: String, route: String) {
        AppKitEventLogger.logClick(event)
        settings.navigate(route)
    }
}
