/*
 * Injects a notification receiver's dependencies through the Hilt component for its context the
 * first time a broadcast arrives. Double-checked locking on the volatile flag makes concurrent
 * broadcasts inject only once. Subclasses are cast to NotificationActionReceiver.
 */
package app.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnevan.sms.messaging.domain.notifications.NotificationActionReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class BaseNotificationReceiver extends BroadcastReceiver {
    public volatile boolean registered = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // Fast path: once the volatile flag is set, the lock is skipped.
        if (registered) {
            return;
        }

        // Injects the receiver's dependencies once, on the first broadcast.
        synchronized (lock) {
            if (!registered) {
                ((ReceiverInjector) BroadcastReceiverComponentManager.generatedComponent(context)).inject((NotificationActionReceiver) this);
                registered = true;
            }
        }
    }
}
