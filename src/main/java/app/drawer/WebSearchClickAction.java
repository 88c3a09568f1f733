/*
 * Handles a web-search tap from the drawer. It logs the click with the engine preference and the
 * web-view flag, then either shows the in-app web view or opens the query with the selected
 * engine. On every path that does not throw, it records the query as a recent search and clears
 * focus.
 */
package app.drawer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.analytics.AppKitEventLogger;
import app.faq.SearchEngine;
import app.kit.KitLauncher;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WebSearchClickAction implements Function0 {
    public final AppItemStyle appItemStyle;
    public final Context context;
    public final String query;
    public final InstalledAppsViewModel viewModel;
    public final FocusManager focusController;
    public final MutableState<SearchEngine> searchEngineState;
    public final MutableState<Boolean> webViewVisible;

    public WebSearchClickAction(AppItemStyle appItemStyle, Context context, String str, InstalledAppsViewModel viewModel, FocusManager focusController, MutableState<SearchEngine> stateContext, MutableState<Boolean> mutableBooleanState) {
        this.appItemStyle = appItemStyle;
        this.context = context;
        this.query = str;
        this.viewModel = viewModel;
        this.focusController = focusController;
        this.searchEngineState = stateContext;
        this.webViewVisible = mutableBooleanState;
    }

    @Override
    public final Object invoke() {
        AppKitEventLogger.INSTANCE.logClick("appkit_app_drawer_web_search_clicked", null, MapsKt.hashMapOf(new Pair[]{new Pair("sePref", this.searchEngineState.getValue().getValue()), new Pair("showWebView", String.valueOf(this.appItemStyle.getSelected()))}));
        boolean selected = this.appItemStyle.getSelected();
        String query = this.query;
        // When the style is selected, the web view is shown and no external launch happens.
        if (selected) {
            this.webViewVisible.setValue(Boolean.TRUE);
        } else {
            SearchEngine engine = (SearchEngine) this.searchEngineState.getValue();
            int i = engine.ordinal();
            Context context = this.context;
            switch (i) {
                case 0:
                    // The first engine ordinal goes through KitLauncher with the style's label,
                    // the query and the "app_drawer" source tag.
                    KitLauncher.INSTANCE.launchSearch(context, this.appItemStyle.getLabel(), query, "app_drawer");
                    break;
                case 1:
                case 2:
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The query is percent-encoded and appended to the engine's URL; for example,
                    // "cat toys" becomes cat%20toys after the URL prefix.
                    intent.setData(Uri.parse(((SearchEngine) this.searchEngineState.getValue()).getUrl() + Uri.encode(query)));
                    context.startActivity(intent);
                    break;
                default:
                    // An engine ordinal other than 0, 1 or 2 ends here with an exception, which
                    // skips the recent-search and focus steps.
                    throw new kotlin.NoWhenBranchMatchedException();
            }
        }
        this.viewModel.addToRecentSearch(query);
        this.focusController.clearFocus(false);
        return Unit.INSTANCE;
    }
}
