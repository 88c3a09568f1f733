/*
 * Compares two objects by a list of key functions in order, returning the first non-zero result of
 * comparing their keys, or 0 if every key ties or the array is empty.
 */
package app.sort2;

import java.util.Comparator;

import app.functions.OneArgFunction;
import util.SessionHolder;

public final class MultiComparator implements Comparator {

    public final OneArgFunction[] comparators;

    public MultiComparator(OneArgFunction[] comparators) {
        this.comparators = comparators;
    }

    @Override
    public int compare(Object o1, Object o2) {
        for (OneArgFunction function : comparators) {
            // Each function is applied to both objects on every step, and its results must be
            // Comparable or the cast fails.
            int result = SessionHolder.compareValues(
                    (Comparable) function.invoke(o1),
                    (Comparable) function.invoke(o2)
            );
            if (result != 0) {
                return result;
            }
        }

        return 0;
    }
}
