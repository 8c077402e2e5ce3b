/*
 * Supplies a corner size that ignores the bounds and always returns one fixed value. Equality and
 * hashing follow that value, so two instances holding the same size compare and hash alike.
 */
package shape.corner;

import android.graphics.RectF;

import java.util.Arrays;

/** A {@link CornerSize} that always returns the stored size. */
public final class AbsoluteCornerSize implements CornerSize {

  public final float size;

  public AbsoluteCornerSize(float size) {
    this.size = size;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    return size;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AbsoluteCornerSize)) {
      return false;
    }

    AbsoluteCornerSize that = (AbsoluteCornerSize) o;

    return size == that.size;
  }

  @Override
  public int hashCode() {
    // Boxes the single float into an array so the hash follows the same field that equals
    // compares.
    return Arrays.hashCode(new Object[] {size});
  }
}
