package app.playback.events;

/** {@link androidx.media3.common.util.ListenerSet.Event} to notify listeners of a position discontinuity. */
public final class PositionDiscontinuityAction implements androidx.media3.common.util.ListenerSet.Event {

  public final int reason;

  /**
   * @param reason The reason responsible for the discontinuity.
   */
  public PositionDiscontinuityAction(
      int reason,
      androidx.media3.common.Player.PositionInfo oldPosition,
      androidx.media3.common.Player.PositionInfo newPosition,
      PlayerEventListener.EventTime eventTime) {
    this.reason = reason;
  }

  @Override
  public final void invoke(Object o) {
    // Only the reason reaches listeners, which must be PlayerEventListener instances.
    PlayerEventListener listener = (PlayerEventListener) o;
    listener.onPositionDiscontinuity(reason);
  }
}
