/*
 * Defines the contract for a duration field that can be compared with other duration fields. It
 * offers boolean queries, instant arithmetic, a difference between two instants, and its
 * DurationFieldType.
 */
package chrono;

import org.joda.time.DurationFieldType;

/**
 * A duration field, described by a DurationFieldType.
 */
public abstract class DurationField implements Comparable<DurationField> {
    public abstract boolean B();

    public abstract boolean F();

    public abstract long m(long instant, int value);

    public abstract long t(long minuendInstant, long subtrahendInstant);

    public abstract DurationFieldType u();

    public abstract long x();
}
