/*
 * Three static wrappers: one marks a JobInfo.Builder expedited, one sets a media duration in
 * milliseconds on a PlaybackMetrics.Builder, and one clears a View's render effect by passing
 * null.
 */
package app.playback.events;

import android.app.job.JobInfo;
import android.media.metrics.PlaybackMetrics;
import android.view.View;

/** Helper class for calls only available in API 31 or later. */
public final class PlatformApiHelper {

  public static void setExpedited(JobInfo.Builder jobInfoBuilder) {
    jobInfoBuilder.setExpedited(true);
  }

  public static void setMediaDurationMillis(
      PlaybackMetrics.Builder metricsBuilder,
      long mediaDurationMillis) {
    metricsBuilder.setMediaDurationMillis(mediaDurationMillis);
  }

  public static void clearViewRenderEffect(View view) {
    view.setRenderEffect(null);
  }
}
