/*
 * Handles a Boolean toggle. It stores the value in a flag and clears the search text when the
 * value is false. Unless a drag is in progress or the flag is now true, it passes a
 * DeferredActionCoroutine wrapping onAction, with the stored scope, to BuildersKt.c.
 */
package app.drawer;

import app.core.NoValue;
import app.functions.ZeroArgFunction;
import app.drag.DragStateHolder;
import app.runtime.MutableBooleanState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ToggleStateHandler implements app.functions.OneArgFunction {



    public final MutableBooleanState flag;

    public final CoroutineScope scope;

    public final ZeroArgFunction onAction;

    public final DragStateHolder scroll;

    public final InstalledAppsViewModel state;

    public ToggleStateHandler(InstalledAppsViewModel a, DragStateHolder b, CoroutineScope c, MutableBooleanState d, ZeroArgFunction e){

        this.state = a;
        this.scroll = b;
        this.scope = c;
        this.flag = d;
        this.onAction = e;

    }

    @Override
    public final Object invoke(Object target) {

        boolean target2 = ((Boolean) target).booleanValue();

        MutableBooleanState flag = this.flag;
        flag.setValue((Boolean) target);

        if (!target2) {

            this.state.mutableSearchText.setValue("");

        }

        boolean isDragging = scroll.isDragging();

        // Because the flag was just set, any true argument returns early here. A false argument
        // with no drag clears the text and reaches the coroutine.
        if (isDragging || ((Boolean) flag.getValue()).booleanValue()) {

            return NoValue.INSTANCE;

        }

        DeferredActionCoroutine APP2 = new DeferredActionCoroutine(onAction, null);

        CoroutineScope scope = this.scope;
        BuildersKt.c(scope, null, null, APP2, 3);

        return NoValue.INSTANCE;

    }

}
