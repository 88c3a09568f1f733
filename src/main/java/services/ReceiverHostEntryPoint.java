package services;

import com.pelnevan.sms.messaging.domain.DefaultSmsRolePackageReceiver;

/** Implemented by the application component: injects DefaultSmsRolePackageReceiver. */
public interface ReceiverHostEntryPoint {
    void inject(DefaultSmsRolePackageReceiver receiver);
}
