/*
 * Composable callback that shows a snackbar host by calling SnackbarHosts.VisibleSnackbarHost with
 * the captured boolean and PagerSnackbarHost.
 */
package app.longpress;

import app.ads.ChangedFlags;
import app.functions.TwoArgFunction;
import app.ui.util.SnackbarHosts;

import app.snackbar.PagerSnackbarHost;

import app.runtime.Composer;

import app.lang.Unit;

public final class ToggleLambda implements TwoArgFunction {
    public final boolean enabled;
    public final PagerSnackbarHost source;

    /**
     * The parameter order is flags, host, boolean. flags is not kept, so the mask always comes
     * from the fixed value 49.
     */
    public ToggleLambda(int flags, PagerSnackbarHost source, boolean enabled) {
        this.enabled = enabled;
        this.source = source;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = ChangedFlags.updateChangedFlags(49);
        PagerSnackbarHost source = this.source;
        SnackbarHosts.VisibleSnackbarHost(enabled, source, composer, changed);
        return Unit.INSTANCE;
    }
}
