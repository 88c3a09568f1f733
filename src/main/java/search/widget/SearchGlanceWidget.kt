/*
 * Renders a home-screen search bar widget with Glance and recovers when rendering fails. WidgetUI
 * looks up the app's launcher activity on each composition. When it finds one, a tap on the bar or
 * the mic starts that activity with a distinguishing parameter. When it finds none, the taps run
 * callback actions instead. If composition throws, onCompositionError pushes a plain RemoteViews
 * layout whose refresh button broadcasts an update to the widget's receiver.
 */
package search.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.widget.RemoteViews
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionRunCallback
import androidx.glance.action.actionStartActivity
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import app.analytics.AppKitEventLogger
import tech.drasator.widgets.R
import tech.drasator.widgets.receivers.SearchGlanceWidgetReceiver
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.action.ActionParameters
import androidx.glance.action.actionParametersOf
import androidx.glance.appwidget.cornerRadius
import androidx.glance.appwidget.provideContent

/**
 * GlanceAppWidget takes layoutId as its error layout id. INSTANCE passes widget_layout, the same
 * layout that onCompositionError fills.
 */
class SearchGlanceWidget(layoutId: Int) : GlanceAppWidget(layoutId) {

    companion object {
        /**
         * Both pairs share the key SEARCH_WIDGET_CLICK_KEY and differ only in value. The started
         * activity can therefore read one key and get SEARCH_WIDGET_CLICK_BAR for a bar tap or
         * SEARCH_WIDGET_CLICK_MIC for a mic tap.
         */
        val CLICK_BAR_KEY = ActionParameters.Key<String>("SEARCH_WIDGET_CLICK_KEY").to(
            "SEARCH_WIDGET_CLICK_BAR"
        )

        val CLICK_MIC_KEY = ActionParameters.Key<String>("SEARCH_WIDGET_CLICK_KEY").to(
            "SEARCH_WIDGET_CLICK_MIC"
        )
        val ENABLED = true
        val INSTANCE = SearchGlanceWidget(R.layout.widget_layout)
    }


    /**
     * No super call is made. This override pushes its own RemoteViews straight to appWidgetId and
     * then broadcasts an update request.
     */
    override fun onCompositionError(
        context: Context,
        glanceId: GlanceId,
        appWidgetId: Int,
        throwable: Throwable
    ) {

        AppKitEventLogger.logError(
            "appkit_search_widget_composition_error",
            null,
            null
        )

        timber.log.Timber.d("WIDGET onCompositionError: $throwable")

        val manager = AppWidgetManager.getInstance(context)
        // A fresh RemoteViews replaces the whole widget, so only the text and the click intent set
        // below carry over to the shown view.
        val rv = RemoteViews(context.packageName, R.layout.widget_layout)


        rv.setTextViewText(R.id.widgetText, "Error loading widget")

        timber.log.Timber.d("WIDGET click fix composition error")
        AppKitEventLogger.logClick(
            "appkit_search_widget_fix_composition_error_clicked"
        )

        val intent = Intent(context, SearchGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }

        // The request code is 0 and the intent is identical on every call, so all widget ids get
        // the same PendingIntent, and the broadcast carries no widget ids.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )


        rv.setOnClickPendingIntent(R.id.refreshButton, pendingIntent)

        manager.updateAppWidget(appWidgetId, rv)


        // This second broadcast names no component, unlike the refresh button's intent, which
        // targets SearchGlanceWidgetReceiver.
        context.sendBroadcast(
            Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
        )
    }

    /**
     * Supplies the preview lambda rather than WidgetUI, so what appears depends on
     * ColorUtils.WidgetContentScope.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent(SearchWidgetComposables.searchWidgetPreview)
    }

    /**
     * Rendered through searchWidgetContent. The package lookups below are not remembered, so they
     * run again on every recomposition.
     */
    @Composable
    fun WidgetUI() {
        val context = LocalContext.current
        val packageName = context.packageName
        val packageManager = context.packageManager
        // Finds the app's activity that resolves as the launcher entry point.
        var activityInfo: ActivityInfo? = null
        try {
            // For each declared activity, the launch intent is rebuilt as an explicit
            // MAIN/LAUNCHER intent and resolved, and the first activity whose name is among the
            // matches is chosen. For example, with activities [Splash, Main] and a launch intent
            // pointing at Main, Splash finds no match and Main is chosen.
            activityInfo =
                packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities?.firstOrNull {
                    val intent = packageManager.getLaunchIntentForPackage(packageName)
                    val component = intent?.component

                    // When there is no launch intent or component, mainIntent stays null, nothing
                    // matches and activityInfo remains null.
                    val mainIntent = if (intent != null && component != null) {
                        Intent(Intent.ACTION_MAIN).apply {
                            addCategory(Intent.CATEGORY_LAUNCHER)
                            setClassName(packageName, component.className)
                        }
                    } else {
                        null
                    }

                    val resolvedActivity =
                        mainIntent?.let { packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY) }
                    resolvedActivity?.any { info ->
                        info.activityInfo.name == it.name
                    } == true
                }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        // Keyed on Unit, so the impression is logged once when WidgetUI enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {

            AppKitEventLogger.logImpression(
                "appkit_search_widget_actual_widget_shown"
            )
        }

        val clickAction = if (activityInfo == null) {
            actionRunCallback<OnClickBarActionCallback>(actionParametersOf())
        } else {
            actionStartActivity(
                ComponentName(context, activityInfo.name),
                actionParametersOf(
                    CLICK_BAR_KEY
                )
            )
        }

        // The outer Box makes the whole widget one tap target for clickAction, and the mic image
        // below sets its own action.
        Box(
            modifier = GlanceModifier.fillMaxSize()
                .clickable(clickAction)
        ) {

            Row(
                modifier = GlanceModifier.fillMaxSize().cornerRadius(50.dp).background(ImageProvider(R.drawable.search_widget_background)).padding(16.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.Start
            ) {

                Image(provider = ImageProvider(R.drawable.mug), contentDescription = null, modifier = GlanceModifier.size(24.dp))

                Box(modifier = GlanceModifier.width(32.dp)) {}

                Text(
                    text = "Search", modifier = GlanceModifier.fillMaxHeight(), style = TextStyle(
                        color = ColorProvider(R.color.blue),
                        fontSize = 18.sp,
                        fontWeight = androidx.glance.text.FontWeight.Medium,
                    )
                )

                // The weighted spacer takes the remaining row width and pushes the microphone to
                // the end.
                Box(modifier = GlanceModifier.fillMaxWidth().defaultWeight()) {}

                // Follows the same choice as the bar. With no launcher activity the mic runs
                // OnClickVoiceRecognitionCallback. Otherwise it opens the activity with
                // CLICK_MIC_KEY, so a mic tap can be told apart from a bar tap.
                if(activityInfo == null) {
                    Image(
                        provider = ImageProvider(R.drawable.microphone),
                        contentDescription = null,
                        modifier = GlanceModifier.size(24.dp).clickable(
                            actionRunCallback<OnClickVoiceRecognitionCallback>()
                        )
                    )
                }
                else {
                    Image(provider = ImageProvider(R.drawable.microphone), contentDescription = null, modifier = GlanceModifier.size(24.dp).clickable(
                        actionStartActivity(
                            ComponentName(context, activityInfo.name),
                            actionParametersOf(
                                CLICK_MIC_KEY
                            )
                        )
                    ))
                }
            }
        }
    }
}
