/*
 * Draws the actions row of a top app bar as a composable function that receives a RowScope, the
 * Composer and change flags. It shows a back, a refresh and a settings icon button in that order,
 * with a call taking the 4f spacing value between each pair. Each button's click handler is a
 * remembered wrapper around the matching constructor callback, so the three remember slots must be
 * read in this same order on every composition. When the composer reports that nothing changed,
 * the whole group is skipped.
 */
package app.sms.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class ChatTopAppBar(
    val onBackClick: () -> Unit,
    flags: Int,
    val onRefreshClick: () -> Unit,
    val onSettingsClick: () -> Unit
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        topAppBar: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Skips the group when nothing changed since the last composition
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A new wrapper is built only on first composition, when the slot still holds
            // Composer.Empty, or when onBackClick is a different instance than last time;
            // otherwise the button gets the same lambda across recompositions.
            val onBackClick = this.onBackClick
            val backChanged = composer.changed(onBackClick)
            var onBack: Any? = composer.rememberedValue()
            if (backChanged || onBack === Composer.Empty) {
                onBack = { onBackClick() }
                composer.updateRememberedValue(onBack)
            }
            @Suppress("UNCHECKED_CAST")
            IconButton(onBack as () -> Unit, null, false, null, null, InboxTopBarIcons.backIcon, composer, 196608, 30)
            // Both calls between the buttons use this value, so changing it changes both.
            val spacing = 4f
            C6.b_2.d(androidx.compose.foundation.layout.g_2.q(Modifier, spacing), composer)
            // Same remember pattern as the back button, keyed on the refresh callback.
            val onRefreshClick = this.onRefreshClick
            val refreshChanged = composer.changed(onRefreshClick)
            var onRefresh: Any? = composer.rememberedValue()
            if (refreshChanged || onRefresh === Composer.Empty) {
                onRefresh = { onRefreshClick() }
                composer.updateRememberedValue(onRefresh)
            }
            @Suppress("UNCHECKED_CAST")
            IconButton(onRefresh as () -> Unit, null, false, null, null, InboxTopBarIcons.refreshIcon, composer, 196608, 30)
            C6.b_2.d(androidx.compose.foundation.layout.g_2.q(Modifier, spacing), composer)
            // Same remember pattern again, keyed on the settings callback.
            val onSettingsClick = this.onSettingsClick
            val settingsChanged = composer.changed(onSettingsClick)
            var onSettings: Any? = composer.rememberedValue()
            if (settingsChanged || onSettings === Composer.Empty) {
                onSettings = { onSettingsClick() }
                composer.updateRememberedValue(onSettings)
            }
            @Suppress("UNCHECKED_CAST")
            IconButton(onSettings as () -> Unit, null, false, null, null, InboxTopBarIcons.settingsIcon, composer, 196608, 30)
        }
    }
}
