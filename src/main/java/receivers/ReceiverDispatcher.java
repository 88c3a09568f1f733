package receivers;

import com.pelnevan.sms.messaging.receivers.MmsMessageSentReceiver;

/** Implemented by the application component: injects MmsMessageSentReceiver. */
public interface ReceiverDispatcher {
    void inject(MmsMessageSentReceiver receiver);
}
