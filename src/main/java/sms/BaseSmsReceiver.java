/*
 * Injects NewsThreadAlarmReceiver's dependencies on its first broadcast. onReceive casts the
 * application's generated component to ReceiverBroadcaster and passes this receiver to its inject
 * method. Once that succeeds, no later broadcast injects again.
 */
package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnevan.sms.messaging.domain.NewsThreadAlarmReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt-style base of NewsThreadAlarmReceiver: injects it once, on its first broadcast. */
public abstract class BaseSmsReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (injected) {
            return;
        }
        // Double-checked lock: the volatile flag spares later broadcasts the lock, and rechecking
        // it inside stops concurrent first broadcasts from injecting twice.
        synchronized (lock) {
            if (!injected) {
                ((ReceiverBroadcaster) BroadcastReceiverComponentManager.generatedComponent(context)).inject((NewsThreadAlarmReceiver) this);
                injected = true;
            }
        }
    }
}
