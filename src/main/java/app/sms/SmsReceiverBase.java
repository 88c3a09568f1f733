/*
 * Double-checked locking guards the injection: the volatile flag lets later broadcasts skip the
 * lock, and the second check inside the lock stops two concurrent first broadcasts from both
 * injecting. The cast means any subclass other than DefaultSmsRolePackageReceiver fails with
 * ClassCastException.
 */
package app.sms;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnevan.sms.messaging.domain.DefaultSmsRolePackageReceiver;
import services.ReceiverHostEntryPoint;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

/** Hilt-style base of DefaultSmsRolePackageReceiver: injects it once, on its first broadcast. */
public abstract class SmsReceiverBase extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (injected) {
            return;
        }
        synchronized (lock) {
            if (!injected) {
                ((ReceiverHostEntryPoint) BroadcastReceiverComponentManager.generatedComponent(context)).inject((DefaultSmsRolePackageReceiver) this);
                // The flag is set only after inject returns, so an injection that throws leaves it
                // false and the next broadcast tries again.
                injected = true;
            }
        }
    }
}
