/*
 * Declares recording of dropped-event counts by transport name and reason, plus resetting and
 * reading the accumulated EventMetrics.
 */
package transport.store;

import metrics.DroppedEventLog;
import metrics.EventMetrics;

public interface EventRecorder {

    void recordDroppedEvents(long count, String transportName, DroppedEventLog.EventDropReason reason);

    void reset();

    EventMetrics getEventMetrics();
}
