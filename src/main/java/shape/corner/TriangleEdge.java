package shape.corner;

import app.analytics.ShapePath;

public final class TriangleEdge extends ShapePath
{
  /**
   * This field is never read here.
   */
  public final float angle = -1;

  @Override
  public void addEdgePath(float length, float interpolation, PathBuilder pathBuilder)
  {

    // Draws a quarter arc, 180 to 270 degrees, sized by interpolation times length.
    pathBuilder.arcTo(interpolation * length, 180, 90);
    double rad = Math.toRadians(90);

    // sin(90°) is 1 and sin(0°) is 0, so this is the point (interpolation·length, 0).
    float x = (float) (Math.sin(rad) * interpolation * length);
    float y = (float) (Math.sin(Math.toRadians(0)) * interpolation * length);
    pathBuilder.lineTo(x, y);

  }
}
