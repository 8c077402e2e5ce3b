package app.playback.events;

import android.media.metrics.PlaybackMetrics;

/** Helper class for calls only available in API 31 or later. */
public final class PlaybackMetricsSource {

  /**
   * Passes the value through unchanged; needs API 31.
   */
  public static void setStreamSource(
      PlaybackMetrics.Builder builder, int nativeStreamSource) {
    builder.setStreamSource(nativeStreamSource);
  }
}
