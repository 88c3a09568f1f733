/*
 * First step tile: draws the step-one home-default drawable through the screens' permission item.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import app.walkthrough.LocalWalkthroughColors

@Composable
fun StepIconOneContent(contentSlot: SmsPermissionScreens) {
   val colors = LocalWalkthroughColors.current
   contentSlot.PermissionItem(R.drawable.home_default_app_step_one)
}
