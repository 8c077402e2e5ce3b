package app.playback.events;

import android.media.metrics.PlaybackMetrics;

/** Helper class for calls only available in API 31 or later. */
public final class PlaybackMetricsStreamType {

  /**
   * The value goes through unchanged; the builder method needs API 31.
   */
  public static void setStreamType(
      PlaybackMetrics.Builder builder, int nativeStreamType) {
    builder.setStreamType(nativeStreamType);
  }
}
