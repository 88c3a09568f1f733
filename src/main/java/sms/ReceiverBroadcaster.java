package sms;

import com.pelnevan.sms.messaging.domain.NewsThreadAlarmReceiver;

/** Implemented by the application component: injects NewsThreadAlarmReceiver. */
public interface ReceiverBroadcaster {
    void inject(NewsThreadAlarmReceiver receiver);
}
