/*
 * Re-invokes the app-result item composable with a fixed InstalledApp, icon style, screen config
 * and two page controllers. The stored value is passed through ChangedFlags.update.
 */
package app.drawer;

import app.ads.ChangedFlags;
import app.apps.InstalledApp;
import app.core.NoValue;
import app.icons.IconStyle;
import app.pager.PageController;
import app.runtime.UiComposer;
import app.screen.ScreenConfig;

public final class ComposeInvokeWithFlags implements app.functions.TwoArgFunction {

    public final IconStyle scale;
    public final int value;
    public final InstalledApp pagerState;
    public final ScreenConfig pagerOffset;
    public final PageController pagerAlignment;
    public final PageController scrollMode;

    /**
     * The parameter names do not match the fields they fill: index is the app, pageSize is the
     * icon style, modifier is the screen config, and limit and spacing are the two controllers.
     */
    public ComposeInvokeWithFlags(InstalledApp index, IconStyle pageSize, ScreenConfig modifier, PageController limit, PageController spacing, int value){

        this.pagerState = index;
        this.scale = pageSize;
        this.pagerOffset = modifier;
        this.pagerAlignment = limit;
        this.scrollMode = spacing;
        this.value = value;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        // Bit 0 is forced on before update, so a stored value of 6 is passed as 7.
        int value = ChangedFlags.update(this.value | 1);
        AppsDrawerSearchOverlayUIKt.AppResultItem(this.pagerState, this.scale, this.pagerOffset, this.pagerAlignment, this.scrollMode, (UiComposer) left, value);
        return NoValue.INSTANCE;

    }

}
