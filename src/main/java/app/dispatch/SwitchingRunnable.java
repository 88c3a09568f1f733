/*
 * Packs four zero-argument tasks into one Runnable. The constructor stores a target, two
 * parameters and a kind. run casts them to the types of the chosen case, then calls a static
 * helper or schedules work on an executor. Nothing is computed at construction, so every cast and
 * any resulting ClassCastException happens only when run is called.
 */
package app.dispatch;

import app.dispatch2.CallbackHolder;
import app.dispatch2.TaskExecutorHolder;
import tasks.RunnableTask;

import android.app.Activity;

import com.applovin.impl.q0_2;
import com.applovin.impl.u0_2;
import com.smaato.sdk.rewarded.EventListener;
import com.smaato.sdk.rewarded.viewmodel.RewardedAdEventListenerNotifications;

import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;

/**
 * Runnable that runs one of several bodies, selected by {@code kind}, on the stored target and parameters.
 */
public final class SwitchingRunnable implements Runnable {
    public final int kind;
    public final Object target;
    /**
     * Meaning depends on kind: an EventListener in case 0, the Runnable to schedule in case 1 and
     * an Activity in the default case.
     */
    public final Object param1;
    /**
     * A Throwable in case 0, the callback holder in case 1, an Activity in case 2 and a present
     * listener in the default case.
     */
    public final Object param2;

    /**
     * Kind comes last here, after the three stored values.
     */
    public SwitchingRunnable(Object target, Object param1, Object param2, int kind) {
        this.kind = kind;
        this.target = target;
        this.param1 = param1;
        this.param2 = param2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        case 0:
        {
            // Case 0 passes param1 as the listener, the notifications object and param2 as the
            // Throwable, in that order.
            RewardedAdEventListenerNotifications target = (RewardedAdEventListenerNotifications) this.target;
            RewardedAdEventListenerNotifications.m((EventListener) param1, target, (Throwable) param2);
            break;
        }
        case 1:
        {
            // Case 1 does not run the task itself. It wraps param1 and the callback in a
            // RunnableTask and hands that to the holder's executor, so timing and thread are
            // decided by that executor.
            TaskExecutorHolder holder = (TaskExecutorHolder) this.target;
            CallbackHolder callback = (CallbackHolder) this.param2;
            Runnable task = (Runnable) this.param1;
            holder.executor.execute(new RunnableTask(1, task, callback));
            break;
        }
        case 2:
        {
            u0_2.b((u0_2) this.target, (q0_2) this.param1, (Activity) this.param2);
            break;
        }
        // Runs for kind 3 and any other unlisted value; the Activity is param1 here, but param2 in
        // case 2.
        default:
        {
            InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) this.target, (Activity) this.param1, (InternalGAMFullscreenAdPresentListener) this.param2);
            break;
        }
        }
    }
}
