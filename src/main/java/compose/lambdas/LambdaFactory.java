/*
 * Zero-argument factory whose index selects what invoke builds or does. Depending on the index it
 * returns a new CustomNotifBadgeDao, a ReaderSettings, or a Boolean telling whether the current
 * performance tier is above MEDIUM. Other indices give a new UiState or a new DragStateHolder, log
 * a click and return Unit, or return a list of four help items.
 */
package compose.lambdas;

import app.analytics.AppKitEventLogger;
import core.Unit;
import app.drag.DragStateHolder;
import app.functions.ZeroArgFunction;
import help.HelpItem;
import help.HelpItems;
import app.longpress.UiState;
import app.performance.PerformanceSettings;
import reader.ReaderSettings;
import runtime.AppContext;
import util.CollectionsIndexKt;

public final class LambdaFactory implements ZeroArgFunction {
    public final int index;

    public LambdaFactory(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return new CustomNotifBadgeDao(0, 0);
            case 1:
                return new ReaderSettings(127, 0);
            case 2:
                AppContext lowMemoryTier = PerformanceSettings.lowMemoryTierState;
                PerformanceSettings.PerformanceTier currentTier = PerformanceSettings.currentTier();
                boolean aboveMedium = false;
                // A null tier gives false without any comparison.
                if (currentTier != null) {
                    if (PerformanceSettings.isTierAbove(currentTier, PerformanceSettings.PerformanceTier.MEDIUM)) {
                        aboveMedium = true;
                    }
                }
                return Boolean.valueOf(aboveMedium);
            case 3:
                return new UiState();
            case 4:
                return new DragStateHolder();
            case 5:
                // Logs the uninstall-item click for the home-screen settings; this case exists
                // only for that side effect, so it returns Unit.
                AppKitEventLogger.logClick("appkit_settings_uninstall_item_clicked", "HomeScreenSettings", null, 4);
                return Unit.INSTANCE;
            // Any index other than 0 to 5 builds the help list, in first-to-fourth order.
            default:
                HelpItems items = HelpItems.INSTANCE;
                return CollectionsIndexKt.listOf(new HelpItem[]{(HelpItem) HelpItems.firstItem.getValue(), (HelpItem) HelpItems.secondItem.getValue(),
                        (HelpItem) HelpItems.thirdItem.getValue(), (HelpItem) HelpItems.fourthItem.getValue()});
        }
    }
}
