/*
 * Sequence that maps each element of a with b, passing its zero-based position first. Each
 * iterator counts from 0 in z and delegates hasNext straight to a's iterator.
 */
package jo;


import java.util.Iterator;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;



public final class z_2<T, R> implements Sequence<R> {
    public final Sequence<T> a;
    public final Function2<Integer, T, R> b;

    public z_2(Sequence sequence, Function2 transform) {
        a = (Sequence<T>) sequence;
        this.b = (Function2<Integer, T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        final class IndexedIterator implements Iterator<R>, KMappedMarker {
            public int z;
            public final Iterator<T> y = z_2.this.a.iterator();

            @Override
            public final boolean hasNext() {
                return y.hasNext();
            }

            @Override
            public final R next() {
                Function2 transform = z_2.this.b;
                int index = z;
                // The counter is advanced before the source element is fetched, so z grows even if
                // y.next() throws.
                z = index + 1;
                // After Integer.MAX_VALUE elements the index wraps negative and throwIndexOverflow
                // is called instead of the transform.
                if (index >= 0) {
                    return (R) transform.invoke(Integer.valueOf(index), y.next());
                }
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new IndexedIterator();
    }
}
