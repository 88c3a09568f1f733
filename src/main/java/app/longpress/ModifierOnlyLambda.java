/*
 * Composable callback that calls LongPressComposables.ShowAppIcon with the captured modifier and a
 * mask derived from 1 by ChangedFlags.updateChangedFlags. The constructor's flags argument is not
 * kept.
 */
package app.longpress;

import androidx.compose.ui.Modifier;

import app.ads.ChangedFlags;
import app.functions.TwoArgFunction;

import app.runtime.Composer;

import app.lang.Unit;

public final class ModifierOnlyLambda implements TwoArgFunction {
    public final Modifier modifier;

    public ModifierOnlyLambda(Modifier modifier, int flags) {
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = ChangedFlags.updateChangedFlags(1);
        LongPressComposables.ShowAppIcon(modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
