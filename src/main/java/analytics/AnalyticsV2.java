package analytics;

import com.pelnevan.sms.core.domain.SmsDefaultReminderAlarmReceiver;

/** Implemented by the application component: injects SmsDefaultReminderAlarmReceiver. */
public interface AnalyticsV2 {
    void inject(SmsDefaultReminderAlarmReceiver receiver);
}
