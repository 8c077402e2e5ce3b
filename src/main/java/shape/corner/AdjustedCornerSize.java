/*
 * Shifts another corner size by a constant amount, merging any chain of such shifts into one
 * delegate and one total, and never reports a negative size.
 */
package shape.corner;

import android.graphics.RectF;

import java.util.Arrays;

/**
 * Used to add a float increment to an existing {@link CornerSize}.
 */
public final class AdjustedCornerSize implements CornerSize {

  public final CornerSize delegate;
  public final float adjustment;

  public AdjustedCornerSize(float adjustment, CornerSize delegate) {
    // Flattens nesting: wrapping an adjustment of 3 over some base with another adjustment of 2
    // stores that base with adjustment 5, so getCornerSize makes a single delegate call.
    while (delegate instanceof AdjustedCornerSize) {
      adjustment += ((AdjustedCornerSize) delegate).adjustment;
      delegate = ((AdjustedCornerSize) delegate).delegate;
    }

    this.delegate = delegate;
    this.adjustment = adjustment;
  }

  @Override
  public float getCornerSize(RectF bounds) {
    // Clamps at zero: a delegate size of 4 with adjustment -6 yields 0, not -2.
    return Math.max(0.0F, delegate.getCornerSize(bounds) + adjustment);
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdjustedCornerSize)) {
      return false;
    }

    AdjustedCornerSize that = (AdjustedCornerSize) o;

    return delegate.equals(that.delegate) && adjustment == that.adjustment;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {delegate, adjustment});
  }
}
