package app.notifications;

import com.pelnevan.sms.messaging.domain.notifications.NotificationActionReceiver;

/**
 * Implemented by the component that BroadcastReceiverComponentManager.generatedComponent returns.
 * BaseNotificationReceiver casts to it.
 */
public interface ReceiverInjector {
    void inject(NotificationActionReceiver receiver);
}
