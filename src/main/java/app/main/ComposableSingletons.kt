/*
 * Holds three composable lambdas as single instances: one renders HomeWidgetButton content, one
 * draws nothing, and one shows HomeSearchWidget.
 */
package app.main

import androidx.compose.runtime.Composable
import app.solbelia.HomeSearchWidget
import app.solbelia.HomeWidgetButton

internal object ComposableSingletons {
    val singletonLambda1: @Composable () -> Unit = { HomeWidgetButton.renderContent() }
    val singletonLambda2: @Composable () -> Unit = {}
    val singletonLambda3: @Composable () -> Unit = {
        HomeSearchWidget.showSearchWidget()
    }
}
