/*
 * Declares a closeable event store. It lists transport contexts, reports pending events, keeps a
 * next-call time, loads events, deletes them or marks them sent, and counts the events it holds.
 */
package transport.store;

import java.io.Closeable;

import runtime.EventInternal;
import runtime.TransportContext;

public interface EventStore extends Closeable {

    Iterable<TransportContext> getTransportContexts();

    boolean hasPendingEvents(EventInternal transportContext);

    void setNextCallTime(long nextCallTime, EventInternal transportContext);

    long getNextCallTime(TransportContext transportContext);

    Iterable loadEvents(EventInternal transportContext);

    void deleteEvents(Iterable<PersistedEventBase> events);

    void markEventsAsSent(Iterable<PersistedEventBase> events);

    int getEventCount();
}
