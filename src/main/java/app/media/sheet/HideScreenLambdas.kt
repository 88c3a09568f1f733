/*
 * Holds composable lambdas for the contact search bar: a hide-screen icon, a "Search Contact"
 * placeholder and a clear icon. Both icons take their size from the font scale category through
 * the same table, with the result passed through NewsComposables.toDp.
 */
package app.media.sheet

import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.search.ui.NewsComposables
import com.pelnevan.sms.FontScaleContextWrapper

internal object HideScreenLambdas {
    val hideScreenLambda: @Composable () -> Unit = {
        val fontScaleCategory = FontScaleContextWrapper.getFontScaleCategory()
        val modifier = Modifier.size(
            NewsComposables.toDp(
                when (fontScaleCategory) {
                    -1 -> 22.sp
                    // Categories -1 and 1, and any value not listed, give 22.sp, while 2, 3 and 4
                    // step up to 26, 28 and 30.sp. For example, category 3 asks for a 28.sp icon.
                    1 -> 22.sp
                    2 -> 26.sp
                    3 -> 28.sp
                    4 -> 30.sp
                    else -> 22.sp
                }
            )
        )
        Icon(k0.h_2.a(), "Hide Screen", modifier, M0.v_2.c)
    }

    /**
     * The placeholder is moved 1.5 dp upward by an offset, which changes where it is drawn but not
     * the space it takes in layout.
     */
    val searchContactFieldLambda: @Composable () -> Unit = {
        Text(
            "Search Contact",
            modifier = Modifier.offset(y = (-1.5).dp),
            fontSize = MaterialTheme.typography.i.fontSize
        )
    }

    val clearContactLambda: @Composable () -> Unit = {
        val fontScaleCategory = FontScaleContextWrapper.getFontScaleCategory()
        Icon(
            m0.e_2.a(),
            "Clear Icon",
            Modifier.size(
                NewsComposables.toDp(
                    when (fontScaleCategory) {
                        -1 -> 22.sp
                        // This is the same table as the hide-screen icon, so both icons get the
                        // same size for a given category.
                        1 -> 22.sp
                        2 -> 26.sp
                        3 -> 28.sp
                        4 -> 30.sp
                        else -> 22.sp
                    }
                )
            ),
            M0.v_2.c
        )
    }
}
