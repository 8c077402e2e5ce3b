/*
 * Reports per-name error counts to a controller: execute walks a map of names to Integer counts
 * and calls controller.i.a once per entry, with the count widened to long and the reason fixed at
 * INVALID_PAYLOD. As a listener event it only null-checks the listener.
 */
package app.playback.events;

import java.util.Map;
import java.util.Set;

public final class ErrorCountReporter implements androidx.media3.common.util.ListenerSet.Event, dc.b_2.a_2 {

    public final Object owner;
    public final Object errorCounts;

    public ErrorCountReporter(Object owner, Object errorCounts) {
        this.owner = owner;
        this.errorCounts = errorCounts;
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    @Override
    public Object execute() {
        bc.m_2 controller = (bc.m_2) owner;
        Map errorCounts = (Map) this.errorCounts;
        for (Map.Entry entry : (Set<Map.Entry>) errorCounts.entrySet()) {
            // Values must be Integer and keys String or the casts throw ClassCastException; a null
            // value throws NullPointerException when unboxed.
            long count = ((Integer) entry.getValue()).longValue();
            yb.c_2.a_2 reason = yb.c_2.a_2.INVALID_PAYLOD;
            String name = (String) entry.getKey();
            controller.i.a(count, reason, name);
        }
        // Nothing is collected; an empty map makes no calls and still returns null.
        return null;
    }
}
