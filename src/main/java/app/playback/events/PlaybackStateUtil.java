/*
 * Groups static helpers with a listener-set event whose constructor ignores its arguments and
 * whose invoke only dereferences the listener. loadServices returns an iterator over one new
 * mo.b_2, wrapping anything thrown while building it in a ServiceConfigurationError. stateName and
 * stateNameOrNull map the codes 1 to 8 to state names.
 */
package app.playback.events;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.data.a2_2;

public final class PlaybackStateUtil implements androidx.media3.common.util.ListenerSet.Event {
    public PlaybackStateUtil(PlayerEventListener.EventTime eventTime, v5.b_2 b_2) {
    }

    public static Iterator loadServices() {
        try {
            return Arrays.asList(new lo.a0_2[]{new mo.b_2()}).iterator();
        } catch (Throwable e11) {
            throw new ServiceConfigurationError(e11.getMessage(), e11);
        }
    }

    public static a2_2 createState(HashMap map, int i) {
        // Only i reaches the returned object.
        Collections.unmodifiableMap(new HashMap<>(map));
        return new a2_2(i);
    }

    public static String stateName(int i) {
        if (i == 1) {
            return "INITIALIZED";
        }
        if (i == 2) {
            return "PENDING_OPEN";
        }
        if (i == 3) {
            return "OPENING";
        }
        if (i == 4) {
            return "OPENED";
        }
        if (i == 5) {
            return "CLOSING";
        }
        if (i == 6) {
            return "REOPENING";
        }
        if (i == 7) {
            return "RELEASING";
        }
        // Any code outside 1 to 8 ends in throw null, which raises a NullPointerException.
        if (i != 8) {
            throw null;
        }
        return "RELEASED";
    }

    public static String stateNameOrNull(int i) {
        if (i == 1) {
            return "INITIALIZED";
        }
        if (i == 2) {
            return "PENDING_OPEN";
        }
        if (i == 3) {
            return "OPENING";
        }
        // Unlike stateName, an unknown code gives the string "null" rather than an exception; for
        // example 9 returns "null".
        return i == 4 ? "OPENED" : i == 5 ? "CLOSING" : i == 6 ? "REOPENING" : i == 7 ? "RELEASING" : i == 8 ? "RELEASED" : "null";
    }

    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).getClass();
    }
}
