package app.playback.events;

public final class EventInvoker implements androidx.media3.common.util.ListenerSet.Event {

    public final int kind;
    public final Object payload;

    /**
     * The event time is not stored.
     */
    public EventInvoker(PlayerEventListener.EventTime eventTime, Object o, int i) {
        this.kind = i;
        this.payload = o;
    }

    @Override
    public void invoke(Object o) {
        // Kind 0 only null-checks the listener. Any other kind passes payload on as the player
        // error, so payload must then be a androidx.media3.common.PlaybackException.
        switch (kind) {
            case 0:
                ((PlayerEventListener) o).getClass();
                return;
            default:
                ((PlayerEventListener) o).onPlayerError((androidx.media3.common.PlaybackException) payload);
                return;
        }
    }
}
