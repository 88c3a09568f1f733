package app.drawer;

import kotlin.Unit;
import app.functions.ZeroArgFunction;
import app.drag.DragStateHolder;
import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/**
 * Stores the new flag value and clears the search text when it is false. The action is launched
 * only when no drag is active and the flag reads false.
 */
public final class ToggleStateHandler implements app.functions.OneArgFunction {



    public final MutableState flag;

    public final CoroutineScope scope;

    public final ZeroArgFunction onAction;

    public final DragStateHolder scroll;

    public final InstalledAppsViewModel state;

    public ToggleStateHandler(InstalledAppsViewModel a, DragStateHolder b, CoroutineScope c, MutableState d, ZeroArgFunction e){

        this.state = a;
        this.scroll = b;
        this.scope = c;
        this.flag = d;
        this.onAction = e;

    }

    @Override
    public final Object invoke(Object target) {

        boolean target2 = ((Boolean) target).booleanValue();

        MutableState flag = this.flag;
        flag.setValue((Boolean) target);

        if (!target2) {

            // Turning the flag off always empties the search text.
            this.state.mutableSearchText.setValue("");

        }

        boolean isDragging = scroll.isDragging();

        // The flag is read back after the write, so the stored value, not target2, decides.
        if (isDragging || ((Boolean) flag.getValue()).booleanValue()) {

            return Unit.INSTANCE;

        }

        DeferredActionCoroutine APP2 = new DeferredActionCoroutine(onAction, null);

        CoroutineScope scope = this.scope;
        BuildersKt.launch$default(scope, null, null, APP2, 3, null);

        return Unit.INSTANCE;

    }

}
