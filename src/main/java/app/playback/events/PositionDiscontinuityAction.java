package app.playback.events;

/** {@link w5.o_2.a_2} to notify listeners of a position discontinuity. */
public final class PositionDiscontinuityAction implements w5.o_2.a_2 {

  public final int reason;

  /**
   * @param reason The reason responsible for the discontinuity.
   */
  public PositionDiscontinuityAction(
      int reason,
      t5.d0_2.d_2 oldPosition,
      t5.d0_2.d_2 newPosition,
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
