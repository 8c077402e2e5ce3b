/*
 * Run by the listener set once an iteration finishes. It wraps the given FlagSet and the
 * collector's eventTimes in an IndexedEvents and passes that, with the stored player, to onEvents.
 */
package app.playback.events;

/**
 * {@link androidx.media3.common.util.ListenerSet.IterationFinishedEvent} that hands the collected events to a listener.
 */
public final class TracksChangeAction implements androidx.media3.common.util.ListenerSet.IterationFinishedEvent {

  public final EventCollector playerState;
  public final androidx.media3.common.Player window;

  public TracksChangeAction(EventCollector playerState, androidx.media3.common.Player window) {
    this.playerState = playerState;
    this.window = window;
  }

  @Override
  public final void b(Object o, androidx.media3.common.FlagSet availableCommands) {
    // The object must be a PlayerEventListener; a fresh IndexedEvents is built on every call.
    PlayerEventListener listener = (PlayerEventListener) o;
    PlayerEventListener.IndexedEvents events =
        new PlayerEventListener.IndexedEvents(availableCommands, playerState.eventTimes);
    listener.onEvents(window, events);
  }
}
