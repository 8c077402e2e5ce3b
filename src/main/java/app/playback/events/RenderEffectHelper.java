/*
 * Clears any render effect on a RenderNode by setting it to null.
 */
package app.playback.events;

import android.graphics.RenderNode;

public final class RenderEffectHelper {

  public static void clearRenderEffect(RenderNode renderNode) {
    renderNode.setRenderEffect(null);
  }
}
