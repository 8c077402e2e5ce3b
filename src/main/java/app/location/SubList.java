/*
 * View over a range of a parent ImmutableList, addressed by offset and length. Reads shift the
 * index by offset into the parent, and the offsets add the parent's start offset, so toArray can
 * copy straight from the root backing array.
 */
package app.location;

import com.google.common.base.Preconditions;

public final class SubList
extends ImmutableList {
    public final ImmutableList immutableList;
    public final transient int length;
    public final transient int offset;

    public SubList(ImmutableList immutableList, int offset, int length) {
        super();
        this.immutableList = immutableList;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.length);
        // With offset 2 and length 3, get(1) reads parent index 3, while get(3) fails the check
        // first.
        return this.immutableList.get(index + this.offset);
    }

    @Override
    public final int getStartOffset() {
        return this.immutableList.getStartOffset() + this.offset;
    }

    @Override
    public final int getEndOffset() {
        return this.immutableList.getStartOffset() + this.offset + this.length;
    }

    @Override
    public final int size() {
        return this.length;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.immutableList.getInternalArray();
    }

    @Override
    public final ImmutableList subList(int fromIndex, int toIndex) {
        Preconditions.checkPositionIndexes(fromIndex, toIndex, this.length);
        int start = this.offset;
        // Nested ranges are rebased onto the parent rather than wrapping this view.
        return this.immutableList.subList(fromIndex + start, toIndex + start);
    }
}
