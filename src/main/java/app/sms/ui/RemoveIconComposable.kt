/*
 * Supplies one reusable composable that draws the app's close drawable at 10 dp, labelled "Remove"
 * for accessibility. No tint is given, so Icon uses the current content color.
 */
package app.sms.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.pelnevan.sms.R

object RemoveIconComposable {
    val instance: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_close),
            contentDescription = "Remove",
            modifier = Modifier.size(10.dp)
        )
    }
}
