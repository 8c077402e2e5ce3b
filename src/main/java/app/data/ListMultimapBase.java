/*
 * A multimap over a BackingMap whose values for each key are held as lists. valuesFor wraps the
 * stored list, or a fresh one, in a view tied to this multimap and that key.
 */
package app.data;

import java.util.ArrayList;
import java.util.List;
import java.util.RandomAccess;

public class ListMultimapBase extends MapBackedMultimap implements ListValued {
    public ListMultimapBase(BackingMap map) {
        super(map);
    }

    @Override
    public final KeyedValues valuesFor(Object obj) {
        List list;
        List existing = (List) backingMap.get(obj);

        if (existing == null) {
            // For a key with no list, a new empty ArrayList with room for 3 is wrapped; it is not
            // put into backingMap here.
            list = new ArrayList<>(3);
        }
        else {
            list = (List) existing;
        }
        // An ArrayList is RandomAccess, so a freshly made list always gets the
        // RandomAccessKeyedValues view.
        return list instanceof RandomAccess ?
                new RandomAccessKeyedValues(this, obj, list, null) :
                new KeyedValues(this, obj, list, null);
    }
}
