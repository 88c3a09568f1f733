package app.drawer;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.RecomposeScopeImplKt;
import app.components.ContentContainers;
import app.core.FunctionMarker;
import kotlin.Unit;
import app.functions.ZeroArgFunction;
import app.lambdas.PagerSnackbarHost;
import androidx.compose.runtime.Composer;
import app.style.StyleSpec;

/**
 * Invoked with a Composer and an Integer. kind 0 calls ActionRow, and any other kind calls
 * Container with the same three stored values.
 */
public final class ComposeInvokeWithArgs implements app.functions.TwoArgFunction {

    public final int kind;


    public final FunctionMarker callback;
    public final Object first;
    public final Object second;

    public ComposeInvokeWithArgs(Object one, Object two, FunctionMarker change, int mask, int kind){

        this.kind = kind;



        this.callback = change;

        this.first = one;
        this.second = two;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        Composer composer = (Composer) left;
        int changed = ((Integer) right).intValue();

        switch (kind) {

            case 0: {

                // Flags come from the fixed 1, not from changed, so every call passes the same
                // value.
                final int value = RecomposeScopeImplKt.updateChangedFlags(1);
                AppsDrawerSearchOverlayUIKt.ActionRow((String) this.first, (String) this.second, (ZeroArgFunction) this.callback, (Composer) left, value);
                return Unit.INSTANCE;

            }

            default: {

                // 385 is 0x181, meaning bits 0, 7 and 8 are set.
                int value = RecomposeScopeImplKt.updateChangedFlags(385);
                ContentContainers.Container((Modifier) this.first, (StyleSpec) this.second, (PagerSnackbarHost) this.callback, (Composer) left, value);
                Unit unit = Unit.INSTANCE;
                return unit;

            }

        }

    }

}
