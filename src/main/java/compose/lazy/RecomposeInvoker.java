/*
 * Defers a call to ComposerKt.recompose as a two-argument function. The first argument is used as
 * the Composer and the second is ignored. The target, flags, lambda and composition local come
 * from the fields.
 */
package compose.lazy;

import app.ads.ComposerKt;
import core.Unit;
import app.functions.TwoArgFunction;
import pager.PagerSnackbarHost;
import runtime.Composer;

public final class RecomposeInvoker implements TwoArgFunction {
    public final Object target;
    public final int flags;
    public final MenuState lambda;
    public final PagerSnackbarHost compositionLocal;
    public final int changedFlags;

    public RecomposeInvoker(Object target, int flags, MenuState lambda, PagerSnackbarHost compositionLocal, int i) {
        this.target = target;
        this.flags = flags;
        this.lambda = lambda;
        this.compositionLocal = compositionLocal;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer p0 = (Composer) o1;
        // The stored changedFlags are ORed with 1 before conversion, so bit 0 is always set. For
        // example, 6 becomes 7, and 7 stays 7.
        int $changed$iv = ComposerKt.updateChangedFlags(this.changedFlags | 1);
        ComposerKt.recompose(this.target, this.flags, this.lambda, this.compositionLocal, p0, $changed$iv);
        return Unit.INSTANCE;
    }
}
