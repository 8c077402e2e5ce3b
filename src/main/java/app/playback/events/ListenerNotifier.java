package app.playback.events;

/** {@link androidx.media3.common.util.ListenerSet.Event} for a simple event notification. */
public final class ListenerNotifier implements androidx.media3.common.util.ListenerSet.Event {

  public final int eventType;
  public final Object payload;

  /**
   * @param eventTime The time at which the event occurs.
   * @param payload The payload of the event.
   * @param eventType The type of the event.
   */
  public ListenerNotifier(PlayerEventListener.EventTime eventTime, Object payload, int eventType) {

    this.eventType = eventType;
    this.payload = payload;
  }

  @Override
  public final void invoke(Object listener) {
    // Both branches only cast. A listener that is not a PlayerEventListener throws
    // ClassCastException.
    switch (eventType) {
      case 0:
        ((PlayerEventListener) listener).getClass();
        return;
      default:
        ((PlayerEventListener) listener).getClass();
        return;
    }
  }

}
