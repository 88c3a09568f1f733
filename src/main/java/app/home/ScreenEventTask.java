/*
 * Five parameterless actions chosen by kind. Kind 0 logs a screen-off message. Kind 1 enables the
 * home-screen toggle after registering its category. Kinds 2 and 3 compare the current performance
 * tier against MEDIUM and MEDIUM_HIGH. Any other kind builds an h0.D_2 from fixed values.
 */
package app.home;

import app.analytics.AppKitEventLogger;
import app.logging.AppLogger;
import app.performance.PerformanceSettings;
import app.toggle.HomeScreenToggleHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                    // The event is logged before "HomeCategory" is registered and the handler
                    // enabled, so it is recorded even if a later step throws.
                    AppKitEventLogger.logEvent("appkit_home_screen_toggle_enable_on_home_category_found_oneshot", null, null, 6);
                    HomeScreenToggleHandler handler = HomeScreenToggleHandler.INSTANCE;
                    HomeScreenToggleHandler.registerCategory("HomeCategory");
                    HomeScreenToggleHandler.enable(handler);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    t0.v0_2 context = PerformanceSettings.lowMemoryTierState;
                    PerformanceSettings.PerformanceTier tier = PerformanceSettings.currentTier();
                    // A null tier returns the false fallback without any comparison; otherwise the
                    // result is whatever isTierAbove reports against MEDIUM.
                    return tier != null
                            ? PerformanceSettings.isTierAbove(tier, PerformanceSettings.PerformanceTier.MEDIUM)
                            : fallback;
                }
            case 3:
                {
                    t0.v0_2 context = PerformanceSettings.lowMemoryTierState;
                    PerformanceSettings.PerformanceTier tier = PerformanceSettings.currentTier();
                    // Handles a null tier the same way as kind 2, but compares against
                    // MEDIUM_HIGH.
                    return tier != null
                            ? PerformanceSettings.isTierAbove(tier, PerformanceSettings.PerformanceTier.MEDIUM_HIGH)
                            : fallback;
                }
            default:
                {
                    // J0.o_2.d turns five long literals into values, and two more come from M0.v_2
                    // constants. Of the twelve h0.D_2 arguments, background fills four and text
                    // three, so changing either local changes several slots.
                    long purple = J0.o_2.d(4284612846L);
                    long deepPurple = J0.o_2.d(4281794739L);
                    long teal = J0.o_2.d(4278442694L);
                    long darkTeal = J0.o_2.d(4278290310L);
                    long background = M0.v_2.f;
                    long accent = J0.o_2.d(4289724448L);
                    long text = M0.v_2.b;
                    return new h0.D_2(purple, deepPurple, teal, darkTeal, background, background, accent,
                            background, text, text, text, background);
                }
        }
    }
}
