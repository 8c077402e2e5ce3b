/*
 * Holds several unrelated one-method callbacks with no shared state: it rebuilds a t5.s_2.c_2 from
 * a Bundle through a builder, reports the app's target SDK version, wraps a j5.h0 config in a
 * j5.a_2, and acts as a listener event that only null-checks the listener. The constructor
 * arguments are not stored.
 */
package app.playback.events;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;

public final class BundleParser implements androidx.media3.common.util.ListenerSet.Event, t5.g_2.a_2, hh.f_2.a_2 {

    public BundleParser(PlayerEventListener.EventTime eventTime, int i) {
    }

    public BundleParser() {
    }

    /**
     * Adds the flag's hash (1231 for true, 1237 for false) to base, then multiplies, with int
     * overflow wrapping silently; e.g. true, 0, 31 gives (1231 + 0) * 31 = 38161.
     */
    public static int combineHash(boolean flag, int base, int multiplier) {
        return (Boolean.hashCode(flag) + base) * multiplier;
    }

    @Override
    public t5.g_2 c(Bundle bundle) {
        t5.s_2.b_2.a_2 builder = new t5.s_2.b_2.a_2();
        t5.s_2.b_2 defaults = t5.s_2.b_2.D;
        // Each missing key falls back to the matching field of the shared defaults D, so an empty
        // Bundle yields the defaults' values.
        long start = bundle.getLong(t5.s_2.b_2.E, defaults.y);
        w5.a_2.b(start >= 0L);
        builder.a = start;
        long end = bundle.getLong(t5.s_2.b_2.F, defaults.z);
        // Long.MIN_VALUE is accepted as a special end besides non-negative values, so e.g. -1
        // hands false to w5.a_2.b while Long.MIN_VALUE passes.
        w5.a_2.b(end == -9223372036854775808L || end >= 0L);
        builder.b = end;
        // The three flags get no range check; absent keys take the defaults' A, B and C.
        builder.c = bundle.getBoolean(t5.s_2.b_2.G, defaults.A);
        builder.d = bundle.getBoolean(t5.s_2.b_2.H, defaults.B);
        builder.e = bundle.getBoolean(t5.s_2.b_2.I, defaults.C);
        return new t5.s_2.c_2(builder);
    }

    // target SDK version of the app, or empty when unknown
    @Override
    public String b(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        return appInfo != null ? String.valueOf(appInfo.targetSdkVersion) : "";
    }

    public static j5.a_2 wrapConfig(j5.h0 source, j5.h0 config) {
        // getClass() on source acts only as a null check: a null source throws
        // NullPointerException before config is wrapped.
        source.getClass();
        return new j5.a_2(config);
    }

    @Override
    public void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }
}
