package app.ui.mainspace;

import app.util.HashUtils;

import f2.CornerRadius;

/**
 * Four packed corner radii; equality and hashing go through CornerRadius on the packed longs.
 */
public final class CornerRadiusSet {
    public final long topLeft;
    public final long topRight;
    public final long bottomLeft;
    public final long bottomRight;

    public CornerRadiusSet(long topLeft, long topRight, long bottomLeft, long bottomRight) {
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
        if (!CornerRadius.a(this.topLeft, other.topLeft)) return false;
        if (!CornerRadius.a(this.topRight, other.topRight)) return false;
        if (!CornerRadius.a(this.bottomLeft, other.bottomLeft)) return false;
        return CornerRadius.a(this.bottomRight, other.bottomRight);
    }

    @Override
    public final int hashCode() {
        int stable = CornerRadius.b;
        // Usual 31-multiplier chain: topLeft, topRight and bottomLeft are folded in with 31, then
        // bottomRight is added last.
        int result = Long.hashCode(this.topLeft) * 31;
        result = HashUtils.combineHash(this.topRight, result, 31);
        result = HashUtils.combineHash(this.bottomLeft, result, 31);
        return Long.hashCode(this.bottomRight) + result;
    }

    @Override
    public final String toString() {
        String topLeftStr = CornerRadius.d(this.topLeft);
        String topRightStr = CornerRadius.d(this.topRight);
        String bottomLeftStr = CornerRadius.d(this.bottomLeft);
        String bottomRightStr = CornerRadius.d(this.bottomRight);
        return "CornerRadiusSet(topLeft=" + topLeftStr + ", topRight=" + topRightStr + ", bottomLeft=" + bottomLeftStr + ", bottomRight=" + bottomRightStr + ")";
    }
}
