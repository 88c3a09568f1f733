/*
 * Data holder carrying a single composable content lambda.
 */
package app.home2

import androidx.compose.runtime.Composable

data class HomeDisabledInfo(val content: @Composable () -> Unit) {

}
