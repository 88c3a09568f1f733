package sms;

import app.receivers.SmsSentReceiver;

/** Implemented by the application component: injects SmsSentReceiver. */
public interface Smssender {
    void inject(SmsSentReceiver receiver);
}
