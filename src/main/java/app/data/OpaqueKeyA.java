/*
 * A final class that overrides equals and hashCode and has no fields.
 */
package app.data;

public final class OpaqueKeyA {

    @Override
    public final boolean equals(Object obj) {
        throw null;
    }

    @Override
    public final int hashCode() {
        throw null;
    }
}
