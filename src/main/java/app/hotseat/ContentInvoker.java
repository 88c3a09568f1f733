/*
 * Captures the arguments of one HotseatContent call as a two-argument function: invoke takes the
 * Composer as its first argument, ignores the second, and calls HotseatContent with the stored
 * state, modifier and content.
 */
package app.hotseat;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.functions.TwoArgFunction;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.activity.ComponentActivity;

public final class ContentInvoker implements TwoArgFunction {

    public final ComponentActivity state;
    public final Modifier modifier;
    public final PagerState content;
    public final int changed;

    public ContentInvoker(
            ComponentActivity state,
            Modifier modifier,
            PagerState content,
            int changed
    ) {
        this.state = state;
        this.modifier = modifier;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object c, Object i) {
        Composer composer = (Composer) c;

        // The lowest bit is forced on in the stored flags before updateChangedFlags adjusts them
        // for this call.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changed | 1);

        HotseatScreenKt.HotseatContent(state, modifier, content, composer, updatedChanged, 0);

        return Unit.INSTANCE;
    }
}
