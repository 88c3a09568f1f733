/*
 * Gives three fixed answers by kind: kind 0 throws an IllegalStateException about a missing
 * TinyDbStorage, kind 1 returns Unit, and any other kind returns DefaultIoScheduler.INSTANCE.
 */
package app.home;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StorageTask implements Function0 {
    public final int kind;

    public StorageTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                throw new IllegalStateException("No TinyDbStorage provided");
            case 1:
                return Unit.INSTANCE;
            default:
                {
                    DefaultScheduler defaultScheduler = DefaultScheduler.INSTANCE;
                    return DefaultIoScheduler.INSTANCE;
                }
        }
    }
}
