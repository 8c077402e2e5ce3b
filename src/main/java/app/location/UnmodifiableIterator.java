/*
 * Base list iterator that rejects every mutation: add and set throw UnsupportedOperationException
 * directly, and remove throws it through unsupported.
 */
package app.location;

import java.util.Iterator;
import java.util.ListIterator;

public abstract class UnmodifiableIterator
implements ListIterator,
Iterator {
    @Deprecated
    public final void unsupported() {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void remove() {
        this.unsupported();
        // Never reached, because unsupported always throws.
        throw null;
    }

    @Deprecated
    @Override
    public final void set(Object object) {
        throw new UnsupportedOperationException();
    }
}
