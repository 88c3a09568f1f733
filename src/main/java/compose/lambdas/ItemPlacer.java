/*
 * Prefetch callback that schedules a run of consecutive item indices, starting at startIndex, in
 * the given PrefetchScope. It first begins and ends a snapshot on the current one with its read
 * observer. Then it schedules getItemCount() indices, or 2 when the scope reports -1.
 */
package compose.lambdas;

import core.Unit;
import app.functions.OneArgFunction;
import lazy.PrefetchScope;
import snapshot.Snapshot;

public final class ItemPlacer implements OneArgFunction {

    public final CustomNotifBadgeDao state;
    public final int startIndex;

    public ItemPlacer(CustomNotifBadgeDao state, int startIndex) {
        this.state = state;
        this.startIndex = startIndex;
    }

    @Override
    public final Object invoke(Object p1) {
        PrefetchScope scope = (PrefetchScope) p1;
        PrefetchPolicy policy = state.prefetchPolicy;
        Snapshot.COMPANION.getClass();

        // Enters and leaves the current snapshot before scheduling.
        Snapshot current = Snapshot.Companion.current();
        OneArgFunction observer = current != null ? current.readObserver() : null;
        Snapshot.Companion.end(current, Snapshot.Companion.begin(current), observer);

        policy.getClass();
        // Example: startIndex 10 with a count of -1 schedules 10 and 11.
        int count = scope.getItemCount() == -1 ? 2 : scope.getItemCount();
        for (int i = 0; i < count; i++) {
            scope.schedule(startIndex + i);
        }
        return Unit.INSTANCE;
    }
}
