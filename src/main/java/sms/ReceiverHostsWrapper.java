package sms;

import com.pelnevan.sms.messaging.domain.SmsMessageReceiver;

/** Implemented by the application component: injects SmsMessageReceiver. */
public interface ReceiverHostsWrapper {
    void inject(SmsMessageReceiver receiver);
}
