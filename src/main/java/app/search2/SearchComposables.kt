/*
 * Gathers the four search composables, plain and alternate, into one object so callers reach each
 * label and icon lambda in one place.
 */
package app.search2

import androidx.compose.runtime.Composable

internal object SearchComposables {
  /**
   * Each val keeps the reference read from its source object once, so every read returns that same
   * lambda.
   */
  val searchLabelLambda: @Composable () -> Unit = SearchTextLabel.instance
  val searchIconLambda: @Composable () -> Unit = SearchIconButton.instance
  val searchLabelAltLambda: @Composable () -> Unit = SearchTextLabelAlt.instance
  val searchIconAltLambda: @Composable () -> Unit = SearchIconButtonAlt.instance
}
