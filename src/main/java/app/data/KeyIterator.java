/*
 * Iterates the keys of a KeyedCollection through its map's entry iterator. It remembers the last
 * entry so that remove can drop the key together with its value collection.
 */
package app.data;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class KeyIterator
implements Iterator {
    public final KeyedCollection owner;
    public final Iterator entries;
    public Map.Entry current;

    public KeyIterator(KeyedCollection owner, Iterator entries) {
        this.owner = owner;
        this.entries = entries;
    }

    @Override
    public final boolean hasNext() {
        return this.entries.hasNext();
    }

    @Override
    public final Object next() {
        return (this.current = (Map.Entry)this.entries.next()).getKey();
    }

    @Override
    public final void remove() {
        StateChecks.check("no calls to next() since the last call to remove()", this.current != null);
        Collection collection = (Collection)this.current.getValue();
        this.entries.remove();
        // The size is read before clear, which would zero it, so valueCount drops by exactly the
        // number of values removed.
        this.owner.groupedMap.valueCount -= collection.size();
        collection.clear();
        this.current = null;
    }
}
