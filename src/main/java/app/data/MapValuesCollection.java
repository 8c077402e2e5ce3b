/*
 * A live view of a Map's values. Size, emptiness, membership and clear go straight to the map, and
 * iteration walks the entry set. Each removal first tries AbstractCollection's iterator-based
 * version; if the iterator's remove throws UnsupportedOperationException, it falls back to
 * removing the matching keys from the map. Changes made through the view change the map.
 */
package app.data;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

public final class MapValuesCollection<K, V> extends AbstractCollection<V> {
    public final Map<K, V> map;

    public MapValuesCollection(Map<K, V> map) {
        this.map = map;
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public void clear() {
        this.map.clear();
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean contains(Object o) {
        return this.map.containsValue(o);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.lang.Iterable
    public Iterator<V> iterator() {
        final Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
        // Values come out in the order of the map's entry set.
        return new EntryValueIterator(it);
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean remove(Object o) {
        // AbstractCollection.remove relies on the iterator's remove; if that throws
        // UnsupportedOperationException, the catch removes the entry by its key instead.
        try {
            return super.remove(o);
        } catch (UnsupportedOperationException unused) {
            // Only the first entry with a matching value is removed: for the map {a=1, b=1},
            // remove(1) leaves one of the two entries. Returning right after map.remove stops the
            // entry-set iteration over a map that has just changed.
            for (Map.Entry<K, V> entry : this.map.entrySet()) {
                if (Equality.equal(o, entry.getValue())) {
                    this.map.remove(entry.getKey());
                    return true;
                }
            }
            return false;
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean removeAll(Collection<?> collection) {
        // A null collection fails at once here, not only once the fallback is reached.
        Objects.requireNonNull(collection);
        try {
            return super.removeAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Keys are collected first and removed afterwards, so the entry set is never changed
            // while it is being iterated. Every entry whose value is in the collection goes: {a=1,
            // b=2, c=1} with [1] leaves {b=2}.
            HashSet hashSet = new HashSet();
            Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<K, V> next = it.next();
                if (collection.contains(next.getValue())) {
                    hashSet.add(next.getKey());
                }
            }
            return this.map.keySet().removeAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public boolean retainAll(Collection<?> collection) {
        Objects.requireNonNull(collection);
        try {
            return super.retainAll(collection);
        } catch (UnsupportedOperationException unused) {
            // Collects the keys whose values are in the collection, then keeps only those keys:
            // {a=1, b=2} retained with [2] leaves {b=2}.
            HashSet hashSet = new HashSet();
            Iterator<Map.Entry<K, V>> it = this.map.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<K, V> next = it.next();
                if (collection.contains(next.getValue())) {
                    hashSet.add(next.getKey());
                }
            }
            return this.map.keySet().retainAll(hashSet);
        }
    }

    @Override // java.util.AbstractCollection, java.util.Collection
    public int size() {
        return this.map.size();
    }
}
