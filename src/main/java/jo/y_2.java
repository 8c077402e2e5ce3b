/*
 * Sequence that yields elements of a in order while b returns true and ends at the first element
 * that fails, which is consumed but never yielded. Each call to iterator starts a new pass over a,
 * with the lookahead held in the local iterator's A and z.
 */
package jo;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;



public final class y_2<T> implements Sequence<T> {
    public final Sequence<T> a;
    public final Function1<T, Boolean> b;

    public y_2(Sequence sequence, Function1 predicate) {
        a = sequence;
        this.b = (Function1<T, Boolean>) predicate;
    }

    @Override
    public final Iterator<T> iterator() {
        // Yields elements while the predicate holds and stops at the first one that fails it.
        final class ElementIterator implements Iterator<T>, KMappedMarker {
            public T A;
            public final Iterator<T> y = y_2.this.a.iterator();
            // -1: not computed yet, 1: A holds the next element, 0: exhausted.
            public int z = -1;

            /**
             * Once z is 0 it stays 0, since hasNext and next only call this at -1, so the iterator
             * stays ended even if a has more.
             */
            public final void a() {
                Iterator<T> iterator = y;
                if (iterator.hasNext()) {
                    T next = iterator.next();
                    if (y_2.this.b.invoke(next).booleanValue()) {
                        z = 1;
                        A = next;
                        return;
                    }
                }
                z = 0;
            }

            @Override
            public final boolean hasNext() {
                // Repeated hasNext calls fetch at most once until next takes the element.
                if (z == -1) {
                    a();
                }
                return z == 1;
            }

            @Override
            public final T next() {
                if (z == -1) {
                    a();
                }
                if (z == 0) {
                    throw new NoSuchElementException();
                }
                // Clearing A drops the reference, and z back at -1 makes the next call fetch a
                // fresh element.
                T result = A;
                A = null;
                z = -1;
                return result;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new ElementIterator();
    }
}
