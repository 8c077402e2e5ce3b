package shape.corner;

import com.google.android.material.shape.ShapePath;

public class EdgeTreatment
{
  /** Appends the shape of this edge to the given partial shape path. */
  public void addEdge(
    float length, float interpolation, float boundsInterpolation,  ShapePath pathBuilder) {
    // The default edge is a straight line along the whole length; the interpolation arguments go
    // unused.
    pathBuilder.lineTo(length, 0);
  }
}
