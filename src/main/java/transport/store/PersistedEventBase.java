/*
 * Abstract value type that exposes a persisted event's payload, row id and transport context,
 * annotated for AutoValue generation.
 */
package transport.store;

import com.google.auto.value.AutoValue;

import runtime.Event;
import runtime.TransportContext;

@AutoValue
public abstract class PersistedEventBase {

    public abstract Event getEvent();

    public abstract long getId();

    public abstract TransportContext getTransportContext();

}
