package app.drawer;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;

/**
 * Calls WebSearchesSection with the stored title. Flags are always update(1), whatever int was
 * passed to the constructor.
 */
public final class ComposeInvokeWithTextOnly implements app.functions.TwoArgFunction {

    public final String title;

    public ComposeInvokeWithTextOnly(String swipeReverse, int value){

        this.title = swipeReverse;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        Composer composer = (Composer) left;
        int changed = ((Integer) right).intValue();

        int compositionFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        String key = this.title;

        AppsDrawerSearchOverlayUIKt.WebSearchesSection(key, (Composer) left, compositionFlags);
        Unit unit = Unit.INSTANCE;

        return unit;

    }

}
