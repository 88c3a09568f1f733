/*
 * Forwards a composer call to one of two composables. Kind 0 draws an action row from two strings
 * and a ZeroArgFunction. Any other kind draws a content container from a modifier, a style and a
 * content host. The same three stored objects are cast to different types in each branch.
 */
package app.drawer;

import androidx.compose.ui.e_2;

import app.ads.ChangedFlags;
import app.components.ContentContainers;
import app.core.FunctionMarker;
import app.core.NoValue;
import app.functions.ZeroArgFunction;
import app.lambdas.PagerSnackbarHost;
import app.runtime.UiComposer;
import app.style.StyleSpec;

public final class ComposeInvokeWithArgs implements app.functions.TwoArgFunction {

    public final int kind;


    public final FunctionMarker callback;
    public final Object first;
    public final Object second;

    /**
     * mask is ignored. callback is cast to ZeroArgFunction or to PagerSnackbarHost depending on
     * kind, so it must match the branch that kind selects.
     */
    public ComposeInvokeWithArgs(Object one, Object two, FunctionMarker change, int mask, int kind){

        this.kind = kind;



        this.callback = change;

        this.first = one;
        this.second = two;

    }

    @Override
    public final Object invoke(Object left, Object right) {

        UiComposer composer = (UiComposer) left;
        int changed = ((Integer) right).intValue();

        switch (kind) {

            case 0: {

                final int value = ChangedFlags.update(1);
                AppsDrawerSearchOverlayUIKt.ActionRow((String) this.first, (String) this.second, (ZeroArgFunction) this.callback, (UiComposer) left, value);
                return NoValue.INSTANCE;

            }

            default: {

                int value = ChangedFlags.update(385);
                ContentContainers.Container((e_2) this.first, (StyleSpec) this.second, (PagerSnackbarHost) this.callback, (UiComposer) left, value);
                NoValue unit = NoValue.INSTANCE;
                return unit;

            }

        }

    }

}
