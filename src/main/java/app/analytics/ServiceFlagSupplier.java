/*
 * A shared, stateless supplier whose get returns the a() value of the t9_2 held at s9_2.z.y.a().
 */
package app.analytics;

import com.google.android.gms.internal.measurement.s9_2;
import com.google.android.gms.internal.measurement.t9_2;

import java.util.List;

public final class ServiceFlagSupplier implements ValueSupplier {
    public static final ServiceFlagSupplier INSTANCE = new ServiceFlagSupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return ((t9_2) s9_2.z.y.a()).a();
    }
}
