/*
 * A Dagger factory whose only dependency is the module. Both get and the static
 * provideAnalyticsManager ask ApplicationModule for an AnalyticsManager and reject a null result.
 * create is equivalent to the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import li.yapp.sdk.analytics.AnalyticsManager;

public final class ApplicationModule_ProvideAnalyticsManagerFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideAnalyticsManagerFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsManager get() {
    // Nothing is cached in this factory, and each get call invokes the module method again.
    return provideAnalyticsManager(module);
  }

  public static ApplicationModule_ProvideAnalyticsManagerFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideAnalyticsManagerFactory(module);
  }

  public static AnalyticsManager provideAnalyticsManager(ApplicationModule instance) {
    AnalyticsManager manager = instance.provideAnalyticsManager();
    // The manager passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
