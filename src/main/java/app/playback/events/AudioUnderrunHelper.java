package app.playback.events;

import android.media.metrics.PlaybackMetrics;

/** Helper class for calls only available in API 31 or later. */
public final class AudioUnderrunHelper {

  /**
   * Passes the count through unchanged; needs API 31.
   */
  public static void setAudioUnderrunCount(
      PlaybackMetrics.Builder metricsBuilder,
      int audioUnderrunCount) {
    metricsBuilder.setAudioUnderrunCount(audioUnderrunCount);
  }
}
