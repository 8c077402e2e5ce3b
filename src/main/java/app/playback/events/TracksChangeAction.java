package app.playback.events;

/**
 * {@link w5.o_2.b_2} that hands the collected events to a listener.
 */
public final class TracksChangeAction implements w5.o_2.b_2 {

  public final EventCollector playerState;
  public final t5.d0_2 window;

  public TracksChangeAction(EventCollector playerState, t5.d0_2 window) {
    this.playerState = playerState;
    this.window = window;
  }

  @Override
  public final void b(Object o, t5.n_2 availableCommands) {
    PlayerEventListener listener = (PlayerEventListener) o;
    // playerState.eventTimes is read when this runs, not when the action is built.
    PlayerEventListener.IndexedEvents events =
        new PlayerEventListener.IndexedEvents(availableCommands, playerState.eventTimes);
    listener.onEvents(window, events);
  }
}
