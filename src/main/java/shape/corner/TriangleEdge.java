/*
 * Draws an edge as a quarter-circle arc whose radius is interpolation times length, then a
 * straight line.
 */
package shape.corner;

import com.google.android.material.shape.ShapePath;

public final class TriangleEdge extends com.google.android.material.shape.EdgeTreatment
{
  public final float angle = -1;

  @Override
  public void getEdgePath(float length, float interpolation, ShapePath pathBuilder)
  {

    pathBuilder.addArc(0, 0, 2 * interpolation * length, 2 * interpolation * length, 180, 90);
    double rad = Math.toRadians(90);

    // sin(90°) is 1 and sin(0°) is 0, so length 10 and interpolation 0.5 end the line at (5, 0).
    float x = (float) (Math.sin(rad) * interpolation * length);
    float y = (float) (Math.sin(Math.toRadians(0)) * interpolation * length);
    pathBuilder.lineTo(x, y);

  }
}
