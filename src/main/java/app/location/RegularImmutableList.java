/*
 * Array-backed ImmutableList whose backing array is exposed through getInternalArray with a start
 * offset of 0, which lets toArray and SubList copy straight from it.
 */
package app.location;

import com.google.common.base.Preconditions;

public final class RegularImmutableList
extends ImmutableList {
    /**
     * Shared empty instance that subList and listIterator hand out for empty results.
     */
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0]);
    public final transient Object[] elements;
    public final transient int size;

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final Object get(int index) {
        Preconditions.checkElementIndex(index, this.size);
        Object element = this.elements[index];
        // Throws NullPointerException for a null slot, so get never returns null.
        element.getClass();
        return element;
    }

    @Override
    public final Object[] getInternalArray() {
        return this.elements;
    }

    @Override
    public final int getStartOffset() {
        return 0;
    }

    @Override
    public final int getEndOffset() {
        return this.size;
    }

    @Override
    public final int copyInto(Object[] target) {
        // Bulk copy of the first size slots; target must hold at least size elements.
        System.arraycopy(this.elements, 0, target, 0, this.size);
        return this.size;
    }

    public RegularImmutableList(Object[] elements) {
        this.elements = elements;
        this.size = 0;
    }
}
