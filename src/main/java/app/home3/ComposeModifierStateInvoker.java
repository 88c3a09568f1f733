/*
 * Replays PageIndicator with the stored color, pager and modifier whenever invoked with a
 * Composer, returning Unit.
 */
package app.home3;

import kotlin.Unit;

import app.functions.TwoArgFunction;

import androidx.compose.foundation.pager.PagerState;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

public final class ComposeModifierStateInvoker implements TwoArgFunction {
    public final int color;
    public final androidx.compose.ui.Modifier modifier;
    public final PagerState scrollOffset;

    public ComposeModifierStateInvoker(int color, PagerState scrollOffset, androidx.compose.ui.Modifier modifier, int flags) {
        this.color = color;
        this.scrollOffset = scrollOffset;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be an Integer, but its value is unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed word is built from the constant 1, and the trailing 0 is passed as
        // PageIndicator's last argument unchanged on every call.
        PagerScreenKt.PageIndicator(this.color, this.scrollOffset, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
