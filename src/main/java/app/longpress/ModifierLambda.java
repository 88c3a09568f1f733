package app.longpress;

import androidx.compose.ui.Modifier;

import app.ads.ChangedFlags;
import app.functions.TwoArgFunction;

import app.runtime.Composer;

import app.lang.Unit;

public final class ModifierLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final int flags;
    private final int defaults;

    public ModifierLambda(Modifier modifier, int flags, int i) {
        this.modifier = modifier;
        this.flags = flags;
        this.defaults = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = ChangedFlags.updateChangedFlags(flags | 1);
        // The constructor flags, updated with bit one, go in the slot after the composer, followed
        // by the default mask given to the constructor.
        LongPressComposables.ShowScaffold(modifier, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
