/*
 * Draws the inside of a Glance search row: a tinted search icon, a hint text and, only when
 * SearchGlanceWidget.ENABLED is true, a weighted spacer and a clickable mic icon. The ENABLED flag
 * is read three times and decides both layout and actions. When it is false, the hint fills the
 * row's width and nothing follows it. When it is true, the hint keeps its natural width and the
 * spacer pushes the mic to the row's end. The mic's click either runs OnClickMicActionCallback or
 * starts the activity named by activityInfo.
 */
package search.widget

import android.content.ComponentName
import android.content.Context
import android.content.pm.ActivityInfo
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.action.actionParametersOf
import androidx.glance.action.actionStartActivity
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.layout.RowScope
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import platform.builders.AppColors
import tech.drasator.widgets.glancewidgets.OnClickMicActionCallback

/**
 * Declared on RowScope, so it must be called inside a Row; defaultWeight below exists only in that
 * scope.
 */
@Composable
internal fun RowScope.SearchRowContent(
    activityInfo: ActivityInfo?,
    context: Context
) {
    val iconSize = 22f.dp
    // All three drawn elements use the same widget foreground colour at 70% alpha.
    val iconTint = ColorProvider(AppColors.widgetForeground.copy(alpha = 0.7f))

    Image(
        provider = ImageProvider(R.drawable.ic_search),
        contentDescription = "search",
        modifier = GlanceModifier.width(iconSize).height(iconSize),
        colorFilter = ColorFilter.tint(iconTint),
    )

    val hintPadding = GlanceModifier.padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
    // Only one of the hint and the spacer may claim the free width: with ENABLED true the spacer
    // takes it, with ENABLED false the hint does.
    val textModifier = if (SearchGlanceWidget.ENABLED) hintPadding else hintPadding.fillMaxWidth()
    val hint = "Search the web"
    Text(
        text = hint,
        modifier = textModifier,
        style = TextStyle(
            color = ColorProvider(AppColors.widgetForeground.copy(alpha = 0.7f)),
            fontSize = 18.sp,
        ),
    )

    when (SearchGlanceWidget.ENABLED) {
        // The weight makes the spacer absorb the leftover width, so the mic icon sits at the
        // trailing edge.
        true ->
            Spacer(modifier = GlanceModifier.defaultWeight())
        false -> {}
    }

    when (SearchGlanceWidget.ENABLED) {
        true -> {
            val micSize = 22f.dp
            val micModifier = GlanceModifier.width(micSize).height(micSize)
            // Opens the given activity, or runs the mic callback when there is none.
            val micAction = if (activityInfo == null) {
                // With no activity to open, the click runs the callback with an empty parameter
                // set.
                actionRunCallback<OnClickMicActionCallback>(actionParametersOf())
            } else {
                // ComponentName takes its package from context and its class from
                // activityInfo.name, so the activity is looked up in this app's own package.
                actionStartActivity(
                    ComponentName(context, activityInfo.name),
                    actionParametersOf(SearchGlanceWidget.micActionParameter),
                )
            }
            // The click target is the mic icon's 22 dp square only.
            val clickableModifier = micModifier.clickable(micAction)

            Image(
                provider = ImageProvider(R.drawable.ic_mic_widget),
                contentDescription = "voice search",
                modifier = clickableModifier,
                colorFilter = ColorFilter.tint(ColorProvider(AppColors.widgetForeground.copy(alpha = 0.7f))),
            )
        }
        false -> {}
    }
}
