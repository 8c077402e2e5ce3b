/*
 * Immutable pair of non-null Integers ordered by natural comparison, with equality, hash and text
 * based on its two ends. The constructor sorts its arguments so minimum never exceeds maximum.
 * hashCode and toString compute their results lazily and cache them in transient fields, which are
 * computed again after deserialization.
 */
package app.util;

import java.io.Serializable;
import java.util.Comparator;

public final class Range<T> implements Serializable {
    public transient String cachedToString;
    public transient int cachedHash;
    public final Comparator<T> comparator;
    public final T minimum;
    public final T maximum;

    public Range(Integer element1, Integer element2) {
        if (element1 == null || element2 == null) {
            throw new IllegalArgumentException("Elements in a range must not be null: element1=" + element1 + ", element2=" + element2);
        }
        this.comparator = NaturalOrder.INSTANCE;
        // A compare result below 1 means element1 is not greater. So Range(5, 2) stores minimum 2
        // and maximum 5, and Range(3, 3) stores 3 for both.
        if (this.comparator.compare((T) element1, (T) element2) < 1) {
            this.minimum = (T) element1;
            this.maximum = (T) element2;
        } else {
            this.minimum = (T) element2;
            this.maximum = (T) element1;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Only an object of exactly the Range class can match, and the comparators are not
        // compared.
        if (obj != null && obj.getClass() == Range.class) {
            Range range = (Range) obj;
            if (!this.minimum.equals(range.minimum) || !this.maximum.equals(range.maximum)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = this.cachedHash;
        // Zero marks a hash not yet computed, so a hash that works out to 0 is recomputed on each
        // call, giving the same value each time.
        if (hash == 0) {
            hash = ((((Range.class.hashCode() + 629) * 37) + this.minimum.hashCode()) * 37) + this.maximum.hashCode();
            this.cachedHash = hash;
        }
        return hash;
    }

    @Override
    public final String toString() {
        if (this.cachedToString == null) {
            // For example, Range(2, 5) prints as "[2..5]".
            this.cachedToString = "[" + this.minimum + ".." + this.maximum + "]";
        }
        return this.cachedToString;
    }

    public enum NaturalOrder implements Comparator {
        INSTANCE;

        @Override
        public final int compare(Object obj, Object obj2) {
            return ((Comparable) obj).compareTo(obj2);
        }
    }
}
