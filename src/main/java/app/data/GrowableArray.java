/*
 * Collects non-null elements into an Object array that grows on demand, then turns it into a
 * FixedList with build. Both add and addAll call ensureCapacity before writing. build marks the
 * array shared, so the next write copies it first and later additions never land in the array
 * handed to the returned FixedList.
 */
package app.data;

import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;

public final class GrowableArray
extends CollectionBuilder {
    public Object[] elements = new Object[4];
    public int size = 0;
    public boolean shared;

    public GrowableArray() {
        super(0);
    }

    public final void addAll(Collection collection) {
        if (collection instanceof Collection) {
            int currentSize = this.size;
            this.ensureCapacity(collection.size() + currentSize);
            // Array-backed sources copy straight into the reserved slots, and copyInto returns the
            // new size.
            if (collection instanceof ArrayBackedCollection) {
                ArrayBackedCollection source = (ArrayBackedCollection)collection;
                Object[] target = this.elements;
                this.size = source.copyInto(this.size, target);
                return;
            }
        }
        Iterator iterator = collection.iterator();
        while (iterator.hasNext()) {
            Object element = iterator.next();
            this.add(element);
        }
    }

    public final void ensureCapacity(int minCapacity) {
        Object[] current = this.elements;
        int capacity = current.length;
        if (capacity < minCapacity) {
            int newLength;
            // Capacity grows by half plus one, so a request for 5 from a capacity of 4 gives 7.
            capacity = capacity + (capacity >> 1) + 1;
            if (capacity < minCapacity) {
                // If that is still short, capacity becomes the smallest power of two at or above
                // the request. A request for 20 from 7 takes highestOneBit(19) = 16 and doubles it
                // to 32.
                capacity = Integer.highestOneBit(minCapacity - 1);
                capacity += capacity;
            }
            // Doubling past the int range turns the value negative, so it is clamped to
            // Integer.MAX_VALUE.
            if (capacity < 0) {
                newLength = Integer.MAX_VALUE;
            } else {
                newLength = capacity;
            }
            this.elements = Arrays.copyOf(current, newLength);
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[])current.clone();
            this.shared = false;
        }
    }

    public final FixedList build() {
        this.shared = true;
        Object[] current = this.elements;
        int count = this.size;
        ListCursor emptyCursor = ListBase.EMPTY_CURSOR;
        FixedList result;
        if (count == 0) {
            result = FixedList.EMPTY;
        } else {
            result = new FixedList(count, current);
        }
        return result;
    }

    public final void add(Object element) {
        Objects.requireNonNull(element);
        this.ensureCapacity(this.size + 1);
        this.elements[this.size] = element;
        this.size = 1 + this.size;
    }
}
