/*
 * Composable callback that calls LongPressComposables.ShowScaffold with the captured modifier and
 * flags.
 */
package app.longpress;

import androidx.compose.ui.Modifier;

import app.ads.ChangedFlags;
import app.functions.TwoArgFunction;

import app.runtime.Composer;

import app.lang.Unit;

public final class ModifierLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final int flags;

    /**
     * The third int is not stored.
     */
    public ModifierLambda(Modifier modifier, int flags, int i) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = ChangedFlags.updateChangedFlags(1);
        // Note the order: the stored flags go after the composer, and the mask derived from 1 goes
        // last.
        LongPressComposables.ShowScaffold(modifier, composer, flags, changed);
        return Unit.INSTANCE;
    }
}
