/*
 * Supplies c() of la_2.z.y.a(), cast to ma_2, after first reading FlagRegistry.flags so that
 * access happens before the lookup.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.la_2;
import com.google.android.gms.internal.measurement.ma_2;

import java.util.List;

public final class ConfigProvider implements ValueSupplier {
  public static final ConfigProvider INSTANCE = new ConfigProvider();

  @Override
  public final Object get() {
    // reading the registry initializes it
    List registered = FlagRegistry.flags;
    return ((ma_2) la_2.z.y.a()).c();
  }
}
