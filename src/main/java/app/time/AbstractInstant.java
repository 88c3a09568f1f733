package app.time;

import org.joda.convert.ToString;
import org.joda.time.format.g_2;

/**
 * Abstract instant whose string form comes from the shared date-time formatter.
 */
public abstract class AbstractInstant extends BaseInstant {

    /**
     * Formats this instant with the shared date-time formatter.
     *
     * @return the formatted instant
     */
    @Override
    @ToString
    public final String toString() {
        // Declared final here, so subclasses always keep the shared formatter output.
        return g_2.E.a(this);
    }

}
