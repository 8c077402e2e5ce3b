/*
 * Value holder for four corner offsets with structural equality. Two sets are equal only when
 * every corner matches under Objects.equals, and hashCode mixes the same four fields so that equal
 * sets hash alike.
 */
package app.ui.mainspace;

import androidx.compose.ui.geometry.Offset;

import java.util.Objects;

/**
 * Four inner corner radii as (x, y) offsets, compared and hashed corner by corner.
 */
public final class CornerRadiusSet {
    public final Offset topLeft;
    public final Offset topRight;
    public final Offset bottomLeft;
    public final Offset bottomRight;

    public CornerRadiusSet(Offset topLeft, Offset topRight, Offset bottomLeft, Offset bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CornerRadiusSet)) return false;
        CornerRadiusSet other = (CornerRadiusSet) o;
        if (!Objects.equals(this.topLeft, other.topLeft)) return false;
        if (!Objects.equals(this.topRight, other.topRight)) return false;
        if (!Objects.equals(this.bottomLeft, other.bottomLeft)) return false;
        return Objects.equals(this.bottomRight, other.bottomRight);
    }

    @Override
    public final int hashCode() {
        // Folds the corners in the order topLeft, topRight, bottomLeft, bottomRight as ((tl * 31 +
        // tr) * 31 + bl) * 31 + br, with int overflow wrapping. With hashes 1, 2, 3 and 4 the
        // result is ((31 + 2) * 31 + 3) * 31 + 4 = 31810.
        int result = this.topLeft.hashCode() * 31;
        result = (result + this.topRight.hashCode()) * 31;
        result = (result + this.bottomLeft.hashCode()) * 31;
        return this.bottomRight.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "CornerRadiusSet(topLeft=" + topLeft + ", topRight=" + topRight + ", bottomLeft=" + bottomLeft + ", bottomRight=" + bottomRight + ")";
    }
}
