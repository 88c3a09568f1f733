/*
 * Stateless composable callback that calls LongPressOverlayComposableKt.LongPressOverlay with a
 * mask derived from 1. It captures no values, so every instance behaves the same.
 */
package app.longpress;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.functions.TwoArgFunction;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

public final class ResetLambda implements TwoArgFunction {
    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int i = (Integer) o1;
        LongPressOverlayComposableKt.LongPressOverlay(composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
