/*
 * Base for read-only collections backed by an index range of an array. Subclasses supply the
 * backing array, its start and end offsets, and copyInto. toArray copies straight from that range
 * when it can, and every mutating method throws UnsupportedOperationException.
 */
package app.location;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.AbstractCollection;
import java.util.Arrays;
import java.util.Collection;

public abstract class ImmutableCollection
extends AbstractCollection
implements Serializable {
    public static final Object[] EMPTY_ARRAY = new Object[0];

    abstract Object[] getInternalArray();

    abstract int getStartOffset();

    abstract int getEndOffset();

    @Override
    public final Object[] toArray() {
        // Passing the zero-length array forces a fresh Object[] of exact size; for an empty
        // collection, the shared EMPTY_ARRAY itself comes back.
        return this.toArray(EMPTY_ARRAY);
    }

    @Override
    public final Object[] toArray(Object[] array) {
        // Fails with NullPointerException on a null array before doing any work.
        array.getClass();
        int size = this.size();
        int length = array.length;
        if (length < size) {
            Object[] internalArray = this.getInternalArray();
            if (internalArray != null) {
                // Copies the backing range directly in the caller's array type, skipping copyInto.
                return Arrays.copyOfRange(internalArray, this.getStartOffset(), this.getEndOffset(), array.getClass());
            }
            array = (Object[])Array.newInstance(array.getClass().getComponentType(), size);
        } else if (length > size) {
            // A larger array gets a null just past the last element; with size 3 and length 5,
            // slot 3 is nulled and slot 4 is left as it is.
            array[size] = null;
        }
        this.copyInto(array);
        return array;
    }

    abstract int copyInto(Object[] target);

    @Deprecated
    @Override
    public final boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Deprecated
    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

}
