package app.longpress;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.TwoArgFunction;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class ModifierLambda implements TwoArgFunction {
    public final Modifier modifier;
    public final int flags;

    public ModifierLambda(Modifier modifier, int flags, int i) {
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // The changed value (fixed at updateChangedFlags(1)) goes in the slot after the composer,
        // and the constructor flags follow as the default-argument mask.
        LongPressComposables.INSTANCE.ShowScaffold(modifier, composer, changed, flags);
        return Unit.INSTANCE;
    }
}
