/*
 * A one-argument function whose kind picks the job. Kind 0 removes a stored interaction event from
 * its tracker; the incoming Throwable is not inspected. Every other kind places a stored placeable
 * at an offset node's position within the given placement scope.
 */
package app.barcode;

import androidx.compose.ui.layout.y_2;

import app.functions.OneArgFunction;
import interaction.InteractionEvent;
import interaction.InteractionTracker;
import lang.Unit;
import placement.OffsetModifierNode;

public final class SwitchFunction1 implements OneArgFunction {
    public final int kind;
    public final Object receiver;
    public final Object argument;

    public SwitchFunction1(int i, Object obj, Object obj2) {
        this.kind = i;
        this.receiver = obj;
        this.argument = obj2;
    }

    @Override // app.functions.OneArgFunction
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                return invoke((Throwable) p1);
            default:
                return placeContent((y_2.a_2) p1);
        }
    }

    public final Unit invoke(Throwable it) {
        InteractionEvent event = (InteractionEvent) this.argument;
        ((InteractionTracker) this.receiver).remove(event);
        return Unit.INSTANCE;
    }

    public final Unit placeContent(y_2.a_2 layout) {
        OffsetModifierNode node = (OffsetModifierNode) this.receiver;
        // node.x and node.y are converted through q0 in both branches. rtlAware selects y_2.a_2.j;
        // otherwise g is called with an extra 0.0f argument.
        if (node.rtlAware) {
            y_2 placeable = (y_2) this.argument;
            y_2.a_2.j(layout, placeable, layout.q0(node.x), layout.q0(node.y));
        } else {
            layout.g((y_2) this.argument, layout.q0(node.x), layout.q0(node.y), 0.0f);
        }
        return Unit.INSTANCE;
    }
}
