/*
 * Draws a thin divider, then SmsInboxColumn, passing the state, action handler, navigation
 * controller and native ad manager through unchanged, so this layer adds no inbox logic of its
 * own.
 */
package app.inbox.screen

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import ads.AppLovinNativeManager
import app.sms.inbox.SmsInboxAction
import app.sms.inbox.SmsInboxState
import app.sms.ui.SmsInboxColumn
import app.ui.theme.DividerColor
import conversation.nav.EventHandlerRef

/** Scaffold body: a divider above the inbox column, inset by the scaffold padding. */
@Composable
internal fun InboxContentColumn(
    padding: PaddingValues,
    uiState: SmsInboxState,
    onAction: EventHandlerRef<SmsInboxAction?>,
    navController: NavController,
    onResult: AppLovinNativeManager
) {
    // The scaffold padding goes on the column, so both the divider and the list sit inside the
    // space the scaffold leaves free.
    androidx.compose.foundation.layout.Column(
        modifier = Modifier.padding(padding)
    ) {
        // The divider is fixed at 1dp high and uses the shared DividerColor.
        HorizontalDivider(
            modifier = Modifier.height(1.dp),
            color = DividerColor
        )
        // The arguments are positional and must follow SmsInboxColumn's parameter order.
        SmsInboxColumn(
            uiState,
            onAction,
            navController,
            onResult
        )
    }
}
