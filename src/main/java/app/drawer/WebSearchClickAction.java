package app.drawer;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import app.analytics.AppKitEventLogger;
import app.faq.SearchEngine;
import app.kit.KitLauncher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click handler for the web-search row. It logs the click, shows the results in-app or opens the
 * chosen engine, then saves the query and clears focus.
 */
public final class WebSearchClickAction implements Function0 {
    public final AppItemStyle appItemStyle;
    public final Context context;
    public final String query;
    public final InstalledAppsViewModel viewModel;
    public final K0.m_2 focusController;
    public final t0.n0_2 searchEngineState;
    public final t0.n0_2 webViewVisible;

    public WebSearchClickAction(AppItemStyle appItemStyle, Context context, String str, InstalledAppsViewModel viewModel, K0.m_2 focusController, t0.n0_2 stateContext, t0.n0_2 mutableBooleanState) {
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
        S.e_2 style = AppsDrawerSearchOverlayUIKt.drawerStyle;
        // Logging happens before any launch, so the click is recorded even if starting the search
        // throws.
        AppKitEventLogger.logClick$default("appkit_app_drawer_web_search_clicked", null, util.G_2.J(new Pair[]{new Pair("sePref", ((SearchEngine) this.searchEngineState.getValue()).getValue()), new Pair("showWebView", String.valueOf(this.appItemStyle.selected))}), 2);
        boolean selected = this.appItemStyle.selected;
        String query = this.query;
        // When the item is selected, only the web view flag is set and nothing is launched.
        if (selected) {
            this.webViewVisible.setValue(Boolean.TRUE);
        } else {
            SearchEngine engine = (SearchEngine) this.searchEngineState.getValue();
            int i = engine.ordinal();
            Context context = this.context;
            // Dispatch is by the enum's ordinal. Ordinal 0 goes through KitLauncher, 1 and 2 open
            // the engine URL in a VIEW intent, and any other ordinal throws.
            switch (i) {
                case 0:
                    KitLauncher.launchSearch(context, this.appItemStyle.label, query, "app_drawer");
                    break;
                case 1:
                case 2:
                    Intent intent = new Intent("android.intent.action.VIEW");
                    // The query is appended to the engine URL, so a base ending in "q=" plus
                    // "cats" gives "...q=cats".
                    intent.setData(Uri.parse(((SearchEngine) this.searchEngineState.getValue()).getUrl() + query));
                    context.startActivity(intent);
                    break;
                default:
                    throw new W3.e_2(0);
            }
        }
        // Both branches reach this point, so the query is saved to recents and focus is cleared
        // unless a launch threw.
        this.viewModel.addToRecentSearch(query);
        this.focusController.u(false);
        return Unit.INSTANCE;
    }
}
