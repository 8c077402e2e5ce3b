/*
 * Shared value factory whose create call returns a value fetched from a measurement-library object
 * each time.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.ma_2;

import java.util.List;

public final class ValueConfigProvider implements ValueFactory {
    public static final ValueConfigProvider INSTANCE = new ValueConfigProvider();
    @Override
    public final Object create() {
        List keys = ConfigKeys.keys;
        return ((ma_2) la_2.z.y.a()).b();
    }
}
