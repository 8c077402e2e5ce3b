/*
 * Read-only random-access List built on a size() and get(int) pair supplied by subclasses.
 * Searching, hashing, equality and the fallback copy all walk indexes through get, so a subclass
 * only has to map an index to an element. Iterators are ImmutableListIterator cursors over the
 * same get. subList hands out a SubList view unless the range is the whole list or empty, and
 * every mutator throws UnsupportedOperationException.
 */
package app.location;

import com.google.common.base.Preconditions;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public abstract class ImmutableList
extends ImmutableCollection
implements List,
RandomAccess {
    /**
     * Shared iterator over the empty list, returned by listIterator whenever this list is empty
     * instead of allocating a new one.
     */
    public static final ImmutableListIterator EMPTY_ITERATOR = new ImmutableListIterator(RegularImmutableList.EMPTY, 0);

    @Override
    public int copyInto(Object[] target) {
        int size = this.size();
        for (int i = 0; i < size; ++i) {
            target[i] = this.get(i);
        }
        return size;
    }

    @Override
    public final int indexOf(Object object) {
        // A null argument returns -1 at once without scanning; lastIndexOf does the same.
        if (object == null) {
            return -1;
        }
        int size = this.size();
        for (int i = 0; i < size; ++i) {
            if (!object.equals(this.get(i))) continue;
            return i;
        }
        return -1;
    }

    @Override
    public ImmutableList subList(int fromIndex, int toIndex) {
        // Throws IndexOutOfBoundsException unless 0 <= fromIndex <= toIndex <= size.
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.size());
        int length = toIndex - fromIndex;
        // A full-range request returns this list itself, and an empty range returns the shared
        // EMPTY. Otherwise a view is made, so subList(1, 3) on a five-element list yields a
        // SubList with offset 1 and length 2.
        if (length == this.size()) {
            return this;
        }
        if (length == 0) {
            return RegularImmutableList.EMPTY;
        }
        return new SubList(this, fromIndex, length);
    }

    @Override
    public final ImmutableListIterator listIterator(int index) {
        ImmutableListIterator immutableListIterator;
        // index may equal size, which places the cursor after the last element.
        Preconditions.checkPositionIndex(index, this.size());
        if (this.isEmpty()) {
            ImmutableListIterator emptyIterator = EMPTY_ITERATOR;
            immutableListIterator = emptyIterator;
        } else {
            immutableListIterator = new ImmutableListIterator(this, index);
        }
        return immutableListIterator;
    }

    @Override
    public final boolean contains(Object object) {
        boolean found;
        if (this.indexOf(object) >= 0) {
            found = true;
            return found;
        }
        found = false;
        return found;
    }

    @Override
    public final int hashCode() {
        int size = this.size();
        int hash = 1;
        for (int i = 0; i < size; ++i) {
            // Uses the same 31-based formula as List.hashCode, so equal lists of any List type
            // hash alike; elements with hashes 2 and 5 give 1*31+2=33, then 33*31+5=1028.
            hash = hash * 31 + this.get(i).hashCode();
        }
        return hash;
    }

    @Deprecated
    @Override
    public final boolean addAll(int index, Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final int lastIndexOf(Object object) {
        if (object == null) {
            return -1;
        }
        for (int i = this.size() - 1; i >= 0; --i) {
            if (!object.equals(this.get(i))) continue;
            return i;
        }
        return -1;
    }

    @Deprecated
    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final Object set(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Deprecated
    @Override
    public final void add(int index, Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final boolean equals(Object object) {
        boolean result;
        if (object == this) {
            result = true;
            return result;
        }
        if (!(object instanceof List)) {
            result = false;
            return result;
        }
        List list = (List)object;
        int size = this.size();
        if (size != list.size()) {
            result = false;
            return result;
        }
        // Random-access lists are compared by index and others are walked with an iterator; a size
        // mismatch has already returned false above.
        if (list instanceof RandomAccess) {
            int i = 0;
            while (i < size) {
                Object element = this.get(i);
                Object other = list.get(i);
                // Two nulls count as equal; otherwise equals decides.
                boolean same = element == other || element != null && element.equals(other);
                if (!same) {
                    result = false;
                    return result;
                }
                ++i;
            }
            return true;
        }
        ImmutableListIterator immutableListIterator = this.listIterator(0);
        Iterator iterator = list.iterator();
        while (immutableListIterator.hasRemaining()) {
            if (iterator.hasNext()) {
                Object element = immutableListIterator.nextElement();
                Object other = iterator.next();
                boolean same = element == other || element != null && element.equals(other);
                if (!same) {
                    result = false;
                    return result;
                }
                continue;
            }
            result = false;
            return result;
        }
        // Leftover elements in the other iterator mean it is longer, so the lists differ.
        if (iterator.hasNext()) {
            result = false;
            return result;
        }
        return true;
    }

}
