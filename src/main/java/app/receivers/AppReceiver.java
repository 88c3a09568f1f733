/*
 * Does the same one-time injection for MmsMessageSentReceiver through the ReceiverDispatcher
 * component; the instance must be an MmsMessageSentReceiver, or the cast throws.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnevan.sms.messaging.receivers.MmsMessageSentReceiver;
import receivers.ReceiverDispatcher;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt-style base of MmsMessageSentReceiver: injects it once, on its first broadcast. */
public abstract class AppReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Once a thread reads true here, it returns without taking the lock.
        if (injected) {
            return;
        }
        synchronized (lock) {
            if (!injected) {
                ((ReceiverDispatcher) BroadcastReceiverComponentManager.generatedComponent(context)).inject((MmsMessageSentReceiver) this);
                // Written inside the lock after inject, so no thread sees true before injection
                // has finished.
                injected = true;
            }
        }
    }
}
