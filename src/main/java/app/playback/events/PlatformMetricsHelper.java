package app.playback.events;

import android.media.metrics.PlaybackMetrics;
import android.view.ContentInfo;

/** Helper class for calls only available in API 31 or later. */
public final class PlatformMetricsHelper {

  /**
   * Passes the count through unchanged; needs API 31.
   */
  public static void setVideoFramesDropped(
      PlaybackMetrics.Builder metricsBuilder,
      int droppedFrames) {
    metricsBuilder.setVideoFramesDropped(droppedFrames);
  }

  /**
   * ContentInfo and its builder exist only from API 31.
   */
  public static void setFlags(ContentInfo.Builder contentInfoBuilder, int flags) {
    contentInfoBuilder.setFlags(flags);
  }
}
