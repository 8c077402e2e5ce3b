package app.playback.events;

import android.media.metrics.PlaybackMetrics;
import android.net.Uri;
import android.view.ContentInfo;

/** Helper class for calls only available in API 31 or later. */
public final class NetworkBytesHelper {

  /**
   * Passes the value through unchanged; needs API 31.
   */
  public static void setNetworkBytesRead(
      PlaybackMetrics.Builder metricsBuilder,
      long networkBytesRead) {
    metricsBuilder.setNetworkBytesRead(networkBytesRead);
  }

  /**
   * ContentInfo.Builder exists only from API 31.
   */
  public static void setLinkUri(ContentInfo.Builder contentInfoBuilder, Uri uri) {
    contentInfoBuilder.setLinkUri(uri);
  }
}
