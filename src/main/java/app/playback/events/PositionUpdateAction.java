package app.playback.events;

/**
 * {@link androidx.media3.common.util.ListenerSet.Event} that passes an event time, a window index and a position to a
 * {@link PlayerEventListener}.
 */
public final class PositionUpdateAction implements androidx.media3.common.util.ListenerSet.Event {

  public final PlayerEventListener.EventTime eventTime;
  public final int windowIndex;
  public final long positionUs;

  public PositionUpdateAction(
      PlayerEventListener.EventTime eventTime,
      int windowIndex,
      long positionUs,
      long bufferedPositionUs) {
    this.eventTime = eventTime;
    this.windowIndex = windowIndex;
    this.positionUs = positionUs;
  }

  @Override
  public final void invoke(Object listener) {
    // The listener must be a PlayerEventListener, otherwise the cast throws ClassCastException.
    long positionUs = this.positionUs;
    ((PlayerEventListener) listener).onMediaPeriodCreated(eventTime, windowIndex, positionUs);
  }

}
