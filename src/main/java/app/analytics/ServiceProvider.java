/*
 * Serves two roles. As a ValueSupplier it reads FlagRegistry.flags and returns b() of ra_2.z.y.a()
 * cast to sa_2. As a ProviderFactory it wraps the container's CoreApp in a new AppWrapper on every
 * call.
 */
package app.analytics;

import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.internal.measurement.sa_2;
import components.DependencyContainer;
import components.ProviderFactory;
import core.CoreApp;
import wrappers.AppWrapper;

import java.util.List;

public final class ServiceProvider implements ValueSupplier, ProviderFactory {
  public static final ServiceProvider INSTANCE = new ServiceProvider();
  /**
   * A separate object from INSTANCE, but with no fields the two behave identically.
   */
  public static final ServiceProvider ALT_INSTANCE = new ServiceProvider();

  @Override
  public Object get() {
    // reading the registry initializes it
    List registered = FlagRegistry.flags;
    return ((sa_2) ra_2.z.y.a()).b();
  }

  @Override
  public Object createProvider(DependencyContainer container) {
    CoreApp context = container.get(CoreApp.class);
    return new AppWrapper(context);
  }
}
