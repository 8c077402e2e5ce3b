/*
 * Deferred screen_view recording. run strips screen_name and screen_class from the given bundle
 * and builds screen_view parameters from what remains through the host's EventUtils. It then
 * passes those parameters, together with the previous and current screens and the timestamp, to
 * the tracker's recordScreenTransition.
 */
package app.analytics;

import android.os.Bundle;

public final class ScreenViewTask implements Runnable {
  public final ScreenTracker owner;
  public final Bundle eventParams;
  public final ScreenInfo previousScreen;
  public final ScreenInfo currentScreen;
  public final long timestamp;

  public ScreenViewTask(ScreenTracker owner, Bundle eventParams, ScreenInfo previousScreen, ScreenInfo currentScreen, long timestamp) {
    this.owner = owner;
    this.eventParams = eventParams;
    this.previousScreen = previousScreen;
    this.currentScreen = currentScreen;
    this.timestamp = timestamp;
  }

  @Override
  public final void run() {
    ScreenInfo prev = this.previousScreen;
    ScreenInfo curr = this.currentScreen;
    long time = this.timestamp;
    Bundle bundle = this.eventParams;
    // Removes the keys from the caller's own Bundle, which is changed in place rather than copied.
    bundle.remove("screen_name");
    bundle.remove("screen_class");
    ScreenTracker tracker = this.owner;
    EventUtils utils = ((AnalyticsService) tracker.host).eventUtils;
    AnalyticsService.ensureReady(utils);
    tracker.recordScreenTransition(prev, curr, time, true, utils.buildEventParams(null, "screen_view", bundle, null, false));
  }
}
