package chrono;

import org.joda.time.DateTimeFieldType;

/**
 * A partial date-time made of typed fields.
 */
public interface ReadablePartial extends Comparable<ReadablePartial> {
    /**
     * Implementations must also supply compareTo over other partials.
     */
    Chronology getChronology();

    int size();

    DateTimeFieldType y(int index);

    boolean z(DateTimeFieldType type);

    int A(int index);

    int D(DateTimeFieldType type);
}
