/*
 * Returns, on each invoke, a new list of the GridCells in cellsState whose row span equals
 * rowSpan, keeping their original order.
 */
package app.home3;

import app.apps.GridCell;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.functions.ZeroArgFunction;

import androidx.compose.runtime.MutableState;

public final class FilteredListProvider implements ZeroArgFunction {
    public final MutableState cellsState;
    public final int rowSpan;

    public FilteredListProvider(MutableState cellsState, int rowSpan) {
        this.cellsState = cellsState;
        this.rowSpan = rowSpan;
    }

    @Override
    public final Object invoke() {
        // The state must hold a List. Each element is cast to GridCell when tested, so any other
        // element type throws.
        Iterable iterable = (Iterable) ((List) this.cellsState.getValue());
        ArrayList arrayList = new ArrayList();
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Example: cells with spans 1, 2, 1 and rowSpan 1 keep the first and third cells. An
            // empty list in the state yields a new empty list.
            if (((GridCell) next).getRowSpan() == this.rowSpan) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}
