/*
 * Lays out the four step tiles in a tile pager, in order one to four.
 */
package app.walkthrough2

import androidx.compose.runtime.Composable
import app.ui.buttons.TilePagerComposables

@Composable
fun WalkthroughStepsContent(contentSlot: SmsPermissionScreens) {
    // List order sets tile order, and every tile draws from the same screens slot.
    val cardList = listOf(
        @Composable { StepIconOneContent(contentSlot) },
        @Composable { StepIconTwoContent(contentSlot) },
        @Composable { StepIconThreeContent(contentSlot) },
        @Composable { StepIconFourContent(contentSlot) }
    )

    TilePagerComposables().Tiles(cardList)
}
