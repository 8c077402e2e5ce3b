/*
 * Defines the contract for one field of a date-time. Its methods read the field from a long
 * instant and set or add values to produce new instants. They also parse text with a Locale,
 * format field values or partials as text, report value ranges, and expose the related duration
 * fields and the field's type. Only one method has a body; subclasses supply everything else.
 */
package chrono;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;

/**
 * A field of a date-time, described by a DateTimeFieldType.
 */
public abstract class DateTimeField {
    public abstract long A(long instant, String text, Locale locale);

    /**
     * B adds no logic of its own: it forwards both arguments to z. Overriding z therefore changes
     * B as well, unless a subclass overrides B too.
     */
    public long B(long instant, int value) {
        return z(instant, value);
    }

    public abstract long a(long instant, int value);

    public abstract int b(long instant);

    public abstract String c(int fieldValue, Locale locale);

    public abstract String d(long instant, Locale locale);

    public abstract String e(ReadablePartial partial, Locale locale);

    public abstract String f(int fieldValue, Locale locale);

    public abstract String g(long instant, Locale locale);

    public abstract String h(ReadablePartial partial, Locale locale);

    public abstract DurationField i();

    public abstract DurationField j();

    public abstract int k(Locale locale);

    public abstract int l();

    public abstract int m();

    public abstract String n();

    public abstract DurationField o();

    public abstract DateTimeFieldType p();

    public abstract boolean q(long instant);

    public abstract boolean r();

    public abstract boolean s();

    public abstract long t(long instant);

    public abstract long u(long instant);

    public abstract long v(long instant);

    public abstract long w(long instant);

    public abstract long x(long instant);

    public abstract long y(long instant);

    public abstract long z(long instant, int value);
}
