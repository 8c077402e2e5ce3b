/*
 * A shared, stateless supplier that returns ca_2.z.a().q().
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ca_2;

import java.util.List;

public final class ServiceQuerySupplier implements ValueSupplier {
    public static final ServiceQuerySupplier INSTANCE = new ServiceQuerySupplier();

    @Override
    public final Object get() {
        List list = FlagRegistry.flags;
        return ca_2.z.a().q();
    }
}
