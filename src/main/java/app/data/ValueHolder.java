/*
 * Final class that overrides equals and hashCode and has no fields of its own.
 */
package app.data;

public final class ValueHolder {
    @Override
    public final boolean equals(Object other) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
