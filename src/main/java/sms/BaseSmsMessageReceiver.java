/*
 * Injects SmsMessageReceiver's dependencies on its first broadcast. onReceive casts the
 * application's generated component to ReceiverHostsWrapper and passes this receiver to its inject
 * method. Once that succeeds, no later broadcast injects again.
 */
package sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnevan.sms.messaging.domain.SmsMessageReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt-style base of SmsMessageReceiver: injects it once, on its first broadcast. */
public abstract class BaseSmsMessageReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (injected) {
            return;
        }
        // Double-checked lock: the volatile read skips the lock once injection is done, and the
        // second check under the lock keeps two first broadcasts from both injecting.
        synchronized (lock) {
            if (!injected) {
                ((ReceiverHostsWrapper) BroadcastReceiverComponentManager.generatedComponent(context)).inject((SmsMessageReceiver) this);
                injected = true;
            }
        }
    }
}
