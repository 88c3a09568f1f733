/*
 * Placement callback that places every measured item from two lists into the given placement
 * scope. The measurables list goes first, then the placeables list, and each item gets the same
 * lookahead flag. The scope's a field is set to true during placement and back to false
 * afterwards. After that the layout scope's boolean state is read.
 */
package compose.lambdas;

import core.Unit;
import app.functions.OneArgFunction;
import runtime.MutableBooleanState;

import java.util.ArrayList;
import java.util.List;

public final class MeasureLambda implements OneArgFunction {

    public final MutableBooleanState layoutScope;
    public final ArrayList measurables;
    public final Object placeables;
    public final boolean lookahead;

    public MeasureLambda(MutableBooleanState layoutScope, ArrayList measurables, List placeables, boolean lookahead) {
        this.layoutScope = layoutScope;
        this.measurables = measurables;
        this.placeables = placeables;
        this.lookahead = lookahead;
    }

    @Override
    public final Object invoke(Object p1) {
        androidx.compose.ui.layout.y_2.a_2 placementScope = (androidx.compose.ui.layout.y_2.a_2) p1;
        ArrayList items = measurables;
        Object obj = placeables;
        // The flag stays set while the items are placed.
        placementScope.a = true;
        int count = items.size();
        for (int i = 0; i < count; i++) {
            ((MeasuredItem) items.get(i)).place(placementScope, lookahead);
        }
        // placeables is stored as an Object and cast back to a List here.
        List placed = (List) obj;
        int size = placed.size();
        for (int i = 0; i < size; i++) {
            ((MeasuredItem) placed.get(i)).place(placementScope, lookahead);
        }
        Unit unit = Unit.INSTANCE;
        placementScope.a = false;
        layoutScope.getValue();
        return Unit.INSTANCE;
    }
}
