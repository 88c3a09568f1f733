/*
 * Composable tab title showing the tab's name at 16sp, bold only while selectedTabIndex equals
 * this tab's index; reading intValue here makes it recompose when the selection changes.
 */
package app.sms.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.sms.inbox.SmsCategory

class TabLabel(val tab: SmsCategory, val index: Int, val selectedTabIndex: MutableIntState) {
    @Composable
    operator fun invoke() {
        Text(tab.name, fontSize = 16.sp, fontWeight = if (selectedTabIndex.intValue == index) FontWeight.Bold else FontWeight.Normal)
    }

}
