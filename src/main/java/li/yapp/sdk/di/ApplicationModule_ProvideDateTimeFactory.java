/*
 * A Dagger factory for the DateTime value. get forwards to the static provideDateTime, which asks
 * ApplicationModule and rejects null. create is equivalent to the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.entity.DateTime;

public final class ApplicationModule_ProvideDateTimeFactory implements Factory {
  public final ApplicationModule module;

  public ApplicationModule_ProvideDateTimeFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public DateTime get() {
    return provideDateTime(module);
  }

  public static ApplicationModule_ProvideDateTimeFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideDateTimeFactory(module);
  }

  public static DateTime provideDateTime(ApplicationModule instance) {
    // This factory stores no DateTime, so each get reaches this line and asks the module again.
    DateTime time = instance.provideDateTime();
    // The value passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(time);
    return time;
  }
}
