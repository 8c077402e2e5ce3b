/*
 * Presents the keys of a map whose values are collections, and keeps the owning GroupedMap's
 * valueCount in step whenever a key and its values are removed. Membership, equality and hashing
 * defer to the map's key set, and iteration goes through KeyIterator.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyedCollection
extends MutableState {
    public final GroupedMap groupedMap;

    public KeyedCollection(GroupedMap groupedMap, Map map) {
        super(map);
        this.groupedMap = groupedMap;
    }

    @Override
    public final void clear() {
        // Removes key by key through the iterator, so each removal also lowers valueCount.
        Iterator iterator = this.iterator();
        while (iterator.hasNext()) {
            iterator.next();
            iterator.remove();
        }
    }

    @Override
    public final boolean containsAll(Collection collection) {
        return this.map.keySet().containsAll(collection);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || this.map.keySet().equals(other);
    }

    @Override
    public final int hashCode() {
        return this.map.keySet().hashCode();
    }

    @Override
    public final Iterator iterator() {
        KeyIterator keyIterator = new KeyIterator(this, this.map.entrySet().iterator());
        return keyIterator;
    }

    @Override
    public final boolean remove(Object key) {
        Collection values = (Collection)this.map.remove(key);
        if (values != null) {
            int count = values.size();
            values.clear();
            this.groupedMap.valueCount -= count;
            // A key whose collection was already empty is still removed, but the method reports
            // false.
            return count > 0;
        }
        return false;
    }
}
