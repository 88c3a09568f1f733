/*
 * Ignores its first argument and returns a list of the second argument's index and offset, in that
 * order.
 */
package compose.lambdas;

import app.functions.TwoArgFunction;
import util.CollectionsIndexKt;

public final class ArraySizeInvoker implements TwoArgFunction {
    @Override
    public final Object invoke(Object p1, Object p2) {
        return CollectionsIndexKt.listOf(new Integer[]{((CustomNotifBadgeDao) p2).getIndex(), ((CustomNotifBadgeDao) p2).getOffset()});
    }
}
