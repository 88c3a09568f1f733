/*
 * Double-checked locking keeps injection to one run per receiver instance, and the volatile flag
 * lets later broadcasts skip the lock.
 */
package app.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import sms.Smssender;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt-style base of SmsSentReceiver: injects it once, on its first broadcast. */
public abstract class AnalyticsEvent extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (injected) {
            return;
        }
        synchronized (lock) {
            // Rechecked under the lock, since another thread may have injected while this one
            // waited for it.
            if (!injected) {
                ((Smssender) BroadcastReceiverComponentManager.generatedComponent(context)).inject((SmsSentReceiver) this);
                // Set only after inject returns, so an inject that throws is tried again on the
                // next broadcast.
                injected = true;
            }
        }
    }
}
