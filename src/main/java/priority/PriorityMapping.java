/*
 * Keeps a two-way mapping between Priority constants and small integers, built once in the static
 * initializer and read by toValue and fromValue.
 */
package priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import java.util.HashMap;

import levels.Priority;

public final class PriorityMapping {
    public static final SparseArray<Priority> priorityByValue = new SparseArray<Priority>();
    public static final HashMap<Priority, Integer> valueByPriority = new HashMap<Priority, Integer>();

    static {
        valueByPriority.put(Priority.DEFAULT, 0);
        valueByPriority.put(Priority.VERY_LOW, 1);
        valueByPriority.put(Priority.HIGHEST, 2);

        // The reverse table is filled from the forward map so the two agree. HashMap order is
        // unspecified, and SparseArray.append falls back to a normal insert when a key arrives out
        // of ascending order.
        for (final Priority priority : valueByPriority.keySet()) {
            priorityByValue.append(valueByPriority.get(priority), priority);
        }
    }

    public static int toValue(@NonNull final Priority priority) {
        final Integer value = valueByPriority.get(priority);
        if(value == null) {
            throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
        }
        return value;
    }

    @NonNull
    public static Priority fromValue(final int value) {
        // An unmapped number such as 3 or -1 yields null from the SparseArray and becomes an
        // exception here.
        final Priority priority = priorityByValue.get(value);
        if (priority == null) {
            throw new IllegalArgumentException("Unknown Priority for value " + value);
        }
        return priority;
    }
}
