/*
 * Supplies two default providers: a decoder list lookup that forwards its three arguments
 * unchanged to h6.q_2.e, and a factory array holding one w6.b_2. As a listener event it only
 * null-checks the listener, and its constructor arguments are dropped.
 */
package app.playback.events;

import java.util.List;

public final class DefaultProviders implements androidx.media3.common.util.ListenerSet.Event, h6.o_2, s6.r_2 {

    public DefaultProviders(PlayerEventListener.EventTime eventTime, float f) {
    }

    public DefaultProviders() {
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }

    // h6.o_2
    @Override
    public List b(String mimeType, boolean requiresSecureDecoder, boolean requiresTunnelingDecoder) throws h6.q_2.b_2 {
        return h6.q_2.e(mimeType, requiresSecureDecoder, requiresTunnelingDecoder);
    }

    // s6.r_2
    @Override
    public s6.n_2[] a() {
        // A new array and a new w6.b_2 on each call, so no two callers share the returned element.
        return new s6.n_2[]{new w6.b_2()};
    }
}
