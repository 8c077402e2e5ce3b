package app.playback.events;

import android.media.metrics.PlaybackMetrics;

/** Helper class for calls only available in API 31 or later. */
public final class PlaybackMetricsVideoFrames {

  /**
   * Passes the count through unchanged; needs API 31.
   */
  public static void setVideoFramesPlayed(
      PlaybackMetrics.Builder metricsBuilder,
      int videoFramesPlayed) {
    metricsBuilder.setVideoFramesPlayed(videoFramesPlayed);
  }
}
