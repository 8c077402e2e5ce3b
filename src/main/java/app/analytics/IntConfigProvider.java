/*
 * Shared value factory whose create call reads an int from a measurement-library object on every
 * invocation.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ca_2;

import java.util.List;

public final class IntConfigProvider implements ValueFactory {
    public static final IntConfigProvider INSTANCE =  new IntConfigProvider();
    @Override
    public final Object create() {

        List keys = ConfigKeys.keys;
        return (int)ca_2.z.a().v();
    }
}
