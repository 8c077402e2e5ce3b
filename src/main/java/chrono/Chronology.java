/*
 * Declares, only through abstract methods, the contract that a calendar implementation fulfils.
 * Its methods return DateTimeField, DurationField, Chronology or DateTimeZone values, and one
 * builds a long instant from a year, month of year and day of month. No state or behaviour lives
 * here, so subclasses supply all of it. The per-field arithmetic and text handling sit in the
 * DateTimeField and DurationField objects it hands out.
 */
package chrono;

import org.joda.time.DateTimeZone;

/**
 * Calendar system bound to a DateTimeZone, exposing date-time and duration fields.
 */
public abstract class Chronology {
    public abstract DateTimeField A();

    public abstract DurationField B();

    public abstract DateTimeField C();

    public abstract DurationField D();

    public abstract DateTimeField E();

    public abstract DateTimeField F();

    public abstract DurationField G();

    public abstract Chronology H();

    public abstract Chronology I(DateTimeZone zone);

    public abstract DateTimeField J();

    public abstract DateTimeField K();

    public abstract DateTimeField L();

    public abstract DurationField M();

    public abstract DurationField a();

    public abstract DateTimeField b();

    public abstract DateTimeField c();

    public abstract DateTimeField d();

    public abstract DateTimeField e();

    public abstract DateTimeField f();

    public abstract DateTimeField g();

    public abstract DurationField h();

    public abstract DateTimeField i();

    public abstract DurationField j();

    public abstract long k(int year, int monthOfYear, int dayOfMonth);

    public abstract DateTimeZone l();

    public abstract DateTimeField m();

    public abstract DurationField n();

    public abstract DateTimeField o();

    public abstract DateTimeField p();

    public abstract DurationField q();

    public abstract DurationField r();

    public abstract DateTimeField s();

    public abstract DateTimeField t();

    public abstract DateTimeField u();

    public abstract DateTimeField v();

    public abstract DurationField w();

    public abstract DateTimeField x();

    public abstract DurationField y();

    public abstract DateTimeField z();
}
