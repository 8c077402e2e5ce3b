package jo;

import app.analytics.e0_2;

import java.util.Iterator;

import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem;

import q4.v0_2;

import sl.p_2;

import ul.a_2;

public final class z_2<T, R> implements h_2<R> {
    public final h_2<T> a;
    public final p_2<Integer, T, R> b;

    public z_2(v0_2 sequence, SearchSortItem.SortButtonUpdater transform) {
        a = (h_2<T>) sequence;
        this.b = (p_2<Integer, T, R>) transform;
    }

    @Override
    public final Iterator<R> iterator() {
        final class IndexedIterator implements Iterator<R>, a_2 {
            public int z;
            public final Iterator<T> y = z_2.this.a.iterator();

            @Override
            public final boolean hasNext() {
                // Only the source's state counts here, so hasNext never advances the index.
                return y.hasNext();
            }

            @Override
            public final R next() {
                p_2 transform = z_2.this.b;
                // Indices are zero-based: the first element gets 0, the second 1.
                int index = z;
                z = index + 1;
                // index is negative only after the int counter wraps past Integer.MAX_VALUE, and
                // then no value is returned.
                if (index >= 0) {
                    return (R) transform.invoke(Integer.valueOf(index), y.next());
                }
                e0_2.z();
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
