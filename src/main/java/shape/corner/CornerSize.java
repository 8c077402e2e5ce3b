package shape.corner;

import android.graphics.RectF;

public interface CornerSize
{
  /**
   * Gets the corner size for the given {@code bounds}.
   */
  float getCornerSize(RectF bounds);
  

}
