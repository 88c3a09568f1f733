/*
 * Calls a composable render again with stored arguments when invoked with a Composer and a changed
 * mask. Kind 0 renders a SeekController with `extra`. Any other kind renders a PagerSnackbarHost
 * against `target` through SnackbarHosts.
 */
package animation;

import app.ads.ComposerKt;
import app.functions.TwoArgFunction;
import core.Unit;
import hosts.PagerSnackbarHost;
import runtime.Composer;
import snackbar.SnackbarHosts;

public final class ComposeLambda implements TwoArgFunction {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object extra;

    public ComposeLambda(Object target, int index, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0: {
                Composer composer1 = (Composer) composer;
                int changed1 = ((Integer) changed).intValue();
                // The stored `index` serves as the changed flags, with bit 0 forced on; for
                // example, index 4 becomes 5 before updateChangedFlags.
                int updated = ComposerKt.updateChangedFlags(index | 1);
                ((SeekController) target).render(extra, composer1, updated);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).getClass();
                int updated = ComposerKt.updateChangedFlags(index | 1);
                PagerSnackbarHost snackbarHost = (PagerSnackbarHost) extra;
                SnackbarHosts.render((androidx.compose.ui.e_2) target, snackbarHost, composer2, updated);
                return Unit.INSTANCE;
            }
        }
    }
}
