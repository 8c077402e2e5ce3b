package app.playback.events;

public final class EventInvoker implements w5.o_2.a_2 {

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
        // error, so payload must then be a t5.b0_2.
        switch (kind) {
            case 0:
                ((PlayerEventListener) o).getClass();
                return;
            default:
                ((PlayerEventListener) o).onPlayerError((t5.b0_2) payload);
                return;
        }
    }
}
