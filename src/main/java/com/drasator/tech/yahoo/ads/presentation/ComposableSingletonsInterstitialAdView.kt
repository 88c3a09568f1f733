/*
 * Holds two composable lazy-list item lambdas. Each draws a "Search for" label over a horizontal
 * divider with 8 dp top padding. The label variant is smaller and blue. The header variant is
 * larger, dark grey and indented 26 dp from the start.
 */
package com.drasator.tech.yahoo.ads.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.drasator.tech.yahoo.ads.R

/**
 * Small 12 sp blue label with no indent.
 */
internal val searchForLabelItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Search for",
        color = colorResource(id = R.color.blue),
        fontSize = 12.sp,
    )
    HorizontalDivider(Modifier.padding(top = 8.dp))
}

/**
 * Larger 16 sp label, indented 26 dp.
 */
internal val searchForHeaderItem: @Composable LazyItemScope.() -> Unit = {
    Text(
        "Search for",
        Modifier.padding(start = 26.dp),
        color = colorResource(id = R.color.dark_dray),
        fontSize = 16.sp,
    )

    HorizontalDivider(Modifier.padding(top = 8.dp))
}
