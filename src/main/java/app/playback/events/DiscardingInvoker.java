/*
 * A listener event that keeps none of its constructor arguments; invoking it only casts the
 * listener and calls getClass() as a null check.
 */
package app.playback.events;

public final class DiscardingInvoker implements androidx.media3.common.util.ListenerSet.Event {

    public DiscardingInvoker(int i, PlayerEventListener.EventTime eventTime, boolean b) {
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }
}
