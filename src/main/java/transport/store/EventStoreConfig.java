/*
 * Holds five immutable event-store limits and gives them value equality, hashing and a readable
 * string form. Equality accepts any EventStoreConfigBase and compares through its getters, so two
 * configs with the same five values are equal whatever their concrete class.
 */
package transport.store;

public final class EventStoreConfig extends EventStoreConfigBase {

    public final long maxStorageSizeInBytes;
    public final int loadBatchSize;
    public final int criticalSectionEnterTimeoutMs;
    public final long eventCleanUpAge;
    public final int maxBlobByteSizePerRow;

    /**
     * Parameter order differs from field order: loadBatchSize, timeout, blob size per row, then
     * storage size and clean-up age. Swapping two int or two long arguments still compiles.
     */
    public EventStoreConfig(
            int loadBatchSize,
            int criticalSectionEnterTimeoutMs,
            int maxBlobByteSizePerRow,
            long maxStorageSizeInBytes,
            long eventCleanUpAge) {
        this.maxStorageSizeInBytes = maxStorageSizeInBytes;
        this.loadBatchSize = loadBatchSize;
        this.criticalSectionEnterTimeoutMs = criticalSectionEnterTimeoutMs;
        this.eventCleanUpAge = eventCleanUpAge;
        this.maxBlobByteSizePerRow = maxBlobByteSizePerRow;
    }

    @Override
    public long getMaxStorageSizeInBytes() {
        return maxStorageSizeInBytes;
    }

    @Override
    public int getLoadBatchSize() {
        return loadBatchSize;
    }

    @Override
    public int getCriticalSectionEnterTimeoutMs() {
        return criticalSectionEnterTimeoutMs;
    }

    @Override
    public long getEventCleanUpAge() {
        return eventCleanUpAge;
    }

    @Override
    public int getMaxBlobByteSizePerRow() {
        return maxBlobByteSizePerRow;
    }

    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Comparison goes through the other object's getters rather than its fields, so any
        // EventStoreConfigBase with matching values is equal; a null argument fails instanceof and
        // yields false.
        if (o instanceof EventStoreConfigBase) {
            EventStoreConfigBase other = (EventStoreConfigBase) o;
            return this.maxStorageSizeInBytes == other.getMaxStorageSizeInBytes()
                    && this.loadBatchSize == other.getLoadBatchSize()
                    && this.criticalSectionEnterTimeoutMs == other.getCriticalSectionEnterTimeoutMs()
                    && this.eventCleanUpAge == other.getEventCleanUpAge()
                    && this.maxBlobByteSizePerRow == other.getMaxBlobByteSizePerRow();
        }
        return false;
    }

    public int hashCode() {
        // Each field is folded in the same order equals checks them, with a multiply by 1000003
        // before each XOR, so field order changes the result.
        int h$ = 1;
        h$ *= 1000003;
        // A long is folded into int range by XORing its high 32 bits into its low bits before the
        // compound assignment narrows it; for 0x1_00000005 the low word becomes 1 XOR 5 = 4.
        h$ ^= (this.maxStorageSizeInBytes >>> 32) ^ this.maxStorageSizeInBytes;
        h$ *= 1000003;
        h$ ^= this.loadBatchSize;
        h$ *= 1000003;
        h$ ^= this.criticalSectionEnterTimeoutMs;
        h$ *= 1000003;
        h$ ^= (this.eventCleanUpAge >>> 32) ^ this.eventCleanUpAge;
        h$ *= 1000003;
        h$ ^= this.maxBlobByteSizePerRow;
        return h$;
    }

    public String toString() {
        return "EventStoreConfig{"
                + "maxStorageSizeInBytes="
                + maxStorageSizeInBytes
                + ", loadBatchSize="
                + loadBatchSize
                + ", criticalSectionEnterTimeoutMs="
                + criticalSectionEnterTimeoutMs
                + ", eventCleanUpAge="
                + eventCleanUpAge
                + ", maxBlobByteSizePerRow="
                + maxBlobByteSizePerRow
                + "}";
    }
}
