package chrono;

/**
 * An instant bound to a chronology.
 */
public interface ReadableInstant extends Comparable<ReadableInstant> {
    /**
     * Implementations must also supply compareTo over other instants.
     */
    long s();

    Chronology getChronology();
}
