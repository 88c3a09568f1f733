/*
 * Immutable value that holds a stored event's row id, transport context and encoded event, with
 * equality, hashing and a string form over all three.
 */
package transport.store;

import runtime.EncodedEvent;
import runtime.Event;
import runtime.TransportContext;

public final class PersistedEvent extends PersistedEventBase {

    public final long id;
    public final TransportContext transportContext;
    public final EncodedEvent event;

    public PersistedEvent(long id, TransportContext transportContext, EncodedEvent event) {
        this.id = id;
        // A null context is rejected up front because equals and hashCode dereference it.
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        }
        this.transportContext = transportContext;
        this.event = event;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public TransportContext getTransportContext() {
        return transportContext;
    }

    @Override
    public Event getEvent() {
        return event;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any PersistedEventBase and compares through its getters, so an instance of
        // another implementation with equal fields counts as equal.
        if (o instanceof PersistedEventBase) {
            PersistedEventBase other = (PersistedEventBase) o;
            return this.id == other.getId()
                    && this.transportContext.equals(other.getTransportContext())
                    && this.event.equals(other.getEvent());
        }
        return false;
    }

    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        // The 64-bit id is folded into int range by XORing its high half into its low half. Each
        // field is then mixed in with a multiply by 1000003, in the order equals checks them.
        h$ ^= (this.id >>> 32) ^ this.id;
        h$ *= 1000003;
        h$ ^= this.transportContext.hashCode();
        h$ *= 1000003;
        h$ ^= this.event.hashCode();
        return h$;
    }

    public String toString() {
        return "PersistedEvent{"
                + "id="
                + id
                + ", transportContext="
                + transportContext
                + ", event="
                + event
                + "}";
    }
}
