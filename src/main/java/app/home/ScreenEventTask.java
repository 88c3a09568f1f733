package app.home;

import app.analytics.AppKitEventLogger;
import app.logging.AppLogger;
import app.performance.PerformanceSettings;
import app.toggle.HomeScreenToggleHandler;

import androidx.compose.material.Colors;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.ColorKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kinds 0 and 1 have side effects and return Unit. Kinds 2 and 3 return booleans. Any other kind
 * builds a new color set on each call.
 */
public final class ScreenEventTask implements Function0 {
    public final int kind;

    public ScreenEventTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    String overlayKey = HomeActivity.SUGGESTED_APPS_OVERLAY_KEY;
                    AppLogger.INSTANCE.log("HomeScreen screenOnOffReceiver onScreenOff");
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // The event is logged before the category is registered and the handler
                    // enabled, so it is recorded even if either later step throws.
                    AppKitEventLogger.logEvent("appkit_home_screen_toggle_enable_on_home_category_found_oneshot", null, null, 6);
                    HomeScreenToggleHandler handler = HomeScreenToggleHandler.INSTANCE;
                    HomeScreenToggleHandler.registerCategory("HomeCategory");
                    HomeScreenToggleHandler.enable(handler);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    MutableState context = PerformanceSettings.lowMemoryTierState;
                    PerformanceSettings.PerformanceTier tier = PerformanceSettings.currentTier();
                    // A null tier yields false. Otherwise the result is true only for a tier above
                    // MEDIUM.
                    return tier != null
                            ? PerformanceSettings.isTierAbove(tier, PerformanceSettings.PerformanceTier.MEDIUM)
                            : fallback;
                }
            case 3:
                {
                    MutableState context = PerformanceSettings.lowMemoryTierState;
                    PerformanceSettings.PerformanceTier tier = PerformanceSettings.currentTier();
                    // Same check as kind 2 but with MEDIUM_HIGH as the threshold. A null tier
                    // still yields false.
                    return tier != null
                            ? PerformanceSettings.isTierAbove(tier, PerformanceSettings.PerformanceTier.MEDIUM_HIGH)
                            : fallback;
                }
            default:
                {
                    long purple = ColorKt.Color(4284612846L);
                    long deepPurple = ColorKt.Color(4281794739L);
                    long teal = ColorKt.Color(4278442694L);
                    long darkTeal = ColorKt.Color(4278290310L);
                    long background = ColorKt.Color(4294967295L);
                    long accent = ColorKt.Color(4289724448L);
                    long text = ColorKt.Color(4278190080L);
                    // background fills four of the slots and text fills three; the set is a light one.
                    return new Colors(purple, deepPurple, teal, darkTeal, background, background, accent,
                            background, text, text, text, background, true, null);
                }
        }
    }
}
