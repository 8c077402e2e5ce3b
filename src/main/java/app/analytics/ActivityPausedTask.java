/*
 * Runs on the worker thread when an activity pauses. It logs the pause time, then builds a
 * DelayedPauseTask from the current wall-clock time and that pause time. The task is stored as the
 * pause timer's pending task and posted to the owner's main handler two seconds later. When the
 * config is enabled, the engagement timer is also cancelled.
 */
package app.analytics;

import timing.PauseTimer;

public final class ActivityPausedTask implements Runnable {
  public final SessionTracker owner;
  public final long pausedTime;

  public ActivityPausedTask(SessionTracker owner, long pauseTime) {
    this.owner = owner;
    this.pausedTime = pauseTime;
  }

  @Override
  public final void run() {
    long pausedTime = this.pausedTime;
    SessionTracker self = this.owner;
    self.checkOnWorkerThread();
    self.ensureMainHandler();
    AnalyticsService main = (AnalyticsService) self.host;
    AnalyticsLog logger = main.log;
    AnalyticsService.ensureInitialized(logger);
    logger.verbose.log(Long.valueOf(pausedTime), "Activity paused, time");
    PauseTimer timer = self.pauseTimer;
    // null check on the owner's clock
    ((AnalyticsService) ((SessionTracker) timer.owner).host).clock.getClass();
    long now = System.currentTimeMillis();
    DelayedPauseTask createdTask = new DelayedPauseTask(timer, now, pausedTime);
    // Assigned before posting, so pendingTask already refers to this task by the time the handler
    // runs it.
    timer.pendingTask = createdTask;
    ((SessionTracker) timer.owner).mainHandlerHolder.postDelayed(createdTask, 2000L);

    if (main.config.isEnabled()) {
      self.engagementTracker.timer.cancel();
    }
  }
}
