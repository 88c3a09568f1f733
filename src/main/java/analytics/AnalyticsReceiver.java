/*
 * Injects the reminder alarm receiver through the Hilt broadcast component on its first broadcast,
 * and never again.
 */
package analytics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnevan.sms.core.domain.SmsDefaultReminderAlarmReceiver;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt-style base of SmsDefaultReminderAlarmReceiver: injects it once, on its first broadcast. */
public abstract class AnalyticsReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        // This volatile read lets later broadcasts return without taking the lock.
        if (injected) {
            return;
        }
        synchronized (lock) {
            // Checked again under the lock, so two broadcasts arriving together inject only once.
            if (!injected) {
                ((AnalyticsV2) BroadcastReceiverComponentManager.generatedComponent(context)).inject((SmsDefaultReminderAlarmReceiver) this);
                injected = true;
            }
        }
    }
}
