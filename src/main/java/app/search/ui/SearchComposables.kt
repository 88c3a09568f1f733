/*
 * Holds reusable composable slots for the search bar: a one-line placeholder text and the search,
 * clear and voice icons. All three icons share one sizing rule keyed on
 * AppConfig.i_18nPreference.current(), so they stay the same size as each other. They also share
 * one tint resource.
 */
package app.search.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.text.TextAutoSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardVoice
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.ui.theme.BasicColor
import com.pelnevan.sms.AppConfig

object SearchComposables {

    /**
     * StepBased auto-size starts at the titleLarge font size and steps down 1sp at a time,
     * stopping at 14sp, until the text fits on one line.
     */
    val searchHereContent: @Composable () -> Unit = {
        BasicText(
            text = "Search here",
            style = TextStyle(color = BasicColor.onSurfaceVariant),
            maxLines = 1,
            autoSize = TextAutoSize.StepBased(
                minFontSize = 14.sp,
                maxFontSize = MaterialTheme.typography.titleLarge.fontSize,
                stepSize = 1.sp
            )
        )
    }

    val searchIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search Icon",
            modifier = Modifier.size(
                size = when (AppConfig.i_18nPreference.current()) {
                    // Preference values 2, 3 and 4 give 26, 28 and 30sp, and anything else,
                    // including 0 or 1, falls back to 22sp. The sp value is turned into dp through
                    // the current density, so the icon follows the font-scale setting.
                    2 -> 26.sp.toDp()
                    3 -> 28.sp.toDp()
                    4 -> 30.sp.toDp()
                    else -> 22.sp.toDp()
                }
            ),
            tint = colorResource(2131100804)
        )
    }

    val clearIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Clear Icon",
            modifier = Modifier.size(
                size = when (AppConfig.i_18nPreference.current()) {
                    // Same mapping as the search icon: for example, preference 3 yields 28sp,
                    // converted to dp.
                    2 -> 26.sp.toDp()
                    3 -> 28.sp.toDp()
                    4 -> 30.sp.toDp()
                    else -> 22.sp.toDp()
                }
            ),
            tint = colorResource(2131100804)
        )
    }

    val voiceIconContent: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.KeyboardVoice,
            contentDescription = "Voice Icon",
            modifier = Modifier.size(
                size = when (AppConfig.i_18nPreference.current()) {
                    2 -> 26.sp.toDp()
                    3 -> 28.sp.toDp()
                    4 -> 30.sp.toDp()
                    else -> 22.sp.toDp()
                }
            ),
            tint = colorResource(2131100804)
        )
    }
}
