/*
 * Bidirectional cursor over an ImmutableList that reads elements through get. index sits between
 * elements. Moving forward reads at index and then advances, while moving back first decrements
 * and then reads. The standard ListIterator methods are thin wrappers over these two moves.
 */
package app.location;

import com.google.common.base.Preconditions;

import java.util.NoSuchElementException;

public final class ImmutableListIterator
extends UnmodifiableIterator {
    public final int size;
    public int index;
    public final ImmutableList list;

    public ImmutableListIterator(ImmutableList immutableList, int startIndex) {
        super();
        int listSize = immutableList.size();
        // startIndex may range from 0 to the list size inclusive.
        Preconditions.checkPositionIndex(startIndex, listSize);
        this.size = listSize;
        this.index = startIndex;
        this.list = immutableList;
    }

    public final boolean hasRemaining() {
        return this.index < this.size;
    }

    public final Object nextElement() {
        if (!this.hasRemaining()) {
            throw new NoSuchElementException();
        }
        int current = this.index;
        // Starting from index 0 on a two-element list, two calls return elements 0 and 1 and leave
        // index at 2, where hasRemaining is false.
        this.index = current + 1;
        return this.list.get(current);
    }

    public final boolean hasRemainingBackward() {
        return this.index > 0;
    }

    public final Object previousElement() {
        if (!this.hasRemainingBackward()) {
            throw new NoSuchElementException();
        }
        return this.list.get(--this.index);
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining();
    }

    @Override
    public final boolean hasPrevious() {
        return this.hasRemainingBackward();
    }

    @Override
    public final Object next() {
        return this.nextElement();
    }

    @Override
    public final int nextIndex() {
        return this.index;
    }

    @Override
    public final Object previous() {
        return this.previousElement();
    }

    @Override
    public final int previousIndex() {
        // Returns -1 when the cursor is at the start.
        return this.index - 1;
    }

}
