/*
 * Two static pass-throughs that forward a transfer duration in milliseconds to a
 * PlaybackMetrics.Builder and an extras Bundle to a ContentInfo.Builder.
 */
package app.playback.events;

import android.media.metrics.PlaybackMetrics;
import android.os.Bundle;
import android.view.ContentInfo;

/** Helper class for calls only available in API 31 or later. */
public final class NetworkMetricsHelper {

  public static void setNetworkTransferDurationMillis(
      PlaybackMetrics.Builder metricsBuilder,
      long networkTransferDurationMillis) {
    metricsBuilder.setNetworkTransferDurationMillis(networkTransferDurationMillis);
  }

  public static void setExtras(ContentInfo.Builder contentInfoBuilder, Bundle extras) {
    contentInfoBuilder.setExtras(extras);
  }
}
