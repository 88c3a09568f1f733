/*
 * Holds shared Compose content for the app drawer. One piece is the drawer button label, taken
 * from the all_apps string resource. The other is a 30 dp spacer that can be added to a lazy list.
 */
package app.drawer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import platform.builders.AppColors

object AppDrawerComposables {





    /**
     * Text content of a drawer button.
     */
    val buttonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.all_apps),
            color = AppColors.buttonTextColor,
            fontSize = 14.sp
        )
    }




    val spacerItemContent: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(30.dp))
    }

    /** Adds [spacerItemContent] as its own item, drawn while [visible]. */
    fun addSpacerItem(scope: LazyListScope, visible: Boolean) {
        // The item is added even when not visible and then draws nothing. This keeps the list's
        // item count the same whichever value visible has.
        scope.item { if (visible) spacerItemContent(this) }
    }





}
