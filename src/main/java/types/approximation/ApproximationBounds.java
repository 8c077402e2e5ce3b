/*
 * Immutable pair of a lower and an upper value with value equality; either side may be null.
 */
package types.approximation;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds<T> {
    public final T lower;
    public final T upper;

    public ApproximationBounds(T lower, T upper) {
        this.lower = lower;
        this.upper = upper;
    }

    /**
     * Equal only to another ApproximationBounds whose lower and upper each match by null-tolerant
     * equals; the type argument is not compared, since it is erased.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        ApproximationBounds approximationBounds = (ApproximationBounds) other;
        if (!(Intrinsics.areEqual(this.lower, approximationBounds.lower) && Intrinsics.areEqual(this.upper, approximationBounds.upper))) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        T lower = this.lower;
        int upperHash = 0;
        int hashCode = lower != null ? lower.hashCode() : 0;
        T upper = this.upper;
        if (upper != null) {
            upperHash = upper.hashCode();
        }
        // Combines as 31 times the lower hash plus the upper hash, with a null side counting as 0:
        // hashes 3 and 5 give 98.
        return (hashCode * 31) + upperHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ApproximationBounds(lower=");
        sb.append(this.lower);
        sb.append(", upper=");
        sb.append(this.upper);
        sb.append(")");
        return sb.toString();
    }
}
