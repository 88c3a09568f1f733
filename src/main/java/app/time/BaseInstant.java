package app.time;

import app.time.core.TimeChronology;
import app.time.core.TimeInstant;

import org.joda.convert.ToString;
import org.joda.time.format.g_2;

/**
 * BaseInstant implements equality, ordering and hashing of instants
 * from their millisecond and chronology values.
 */
public abstract class BaseInstant implements TimeInstant {

    /**
     * Compares this object with the specified object for equality based
     * on the millisecond and chronology fields.
     *
     * @param readableInstant an instant to check against
     * @return true if equal, based on millis and chronology
     */
    @Override
    public final boolean equals(Object readableInstant) {
        // Same reference is equal without reading millis or chronology.
        if (this == readableInstant) {
            return true;
        }
        // Any TimeInstant can match, not only BaseInstant; null fails instanceof and gives false.
        if (readableInstant instanceof TimeInstant) {
            TimeInstant other = (TimeInstant) readableInstant;
            if (this.getMillis() == other.getMillis()) {
                TimeChronology chronology = this.getChronology();
                TimeChronology otherChronology = other.getChronology();
                // Identical references, including both null, match; equals is called only when
                // both chronologies are non-null.
                return chronology == otherChronology
                        || (chronology != null && otherChronology != null && chronology.equals(otherChronology));
            }
        }
        return false;
    }

    /**
     * Compares this object with the specified object for ordering based
     * on the millisecond field only.
     *
     * @param object an instant to check against
     * @return same as compareTo on millis
     * @throws ClassCastException if the object is not an instant
     */
    @Override
    public final int compareTo(Object object) {
        // must be Instant to compare
        TimeInstant other = (TimeInstant) object;
        // A null argument passes the cast and throws NullPointerException at getMillis.
        if (this == other) {
            return 0;
        }
        long otherMillis = other.getMillis();
        long thisMillis = this.getMillis();
        if (thisMillis == otherMillis) {
            return 0;
        }
        // Compares rather than subtracts, since subtracting far-apart long values could overflow.
        return (thisMillis < otherMillis ? -1 : 1);
    }

    /**
     * Gets the hash code based on the millisecond and chronology fields.
     *
     * @return a suitable hash code
     */
    @Override
    public final int hashCode() {
        // Folds high and low 32 bits, e.g. millis 0x1_0000_0001 gives 0; unlike equals, this needs
        // a non-null chronology.
        return (int) (getMillis() ^ (getMillis() >>> 32))
                + getChronology().hashCode();
    }

    /**
     * Overridable here; AbstractInstant makes this same output final.
     */
    @Override
    @ToString
    public String toString() {
        return g_2.E.a(this);
    }

}
