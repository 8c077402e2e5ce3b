package li.yapp.sdk.di;

import app.analytics.g0_2;

import dk.e_2;

import li.yapp.sdk.core.domain.entity.DateTime;

/**
 * Takes no dependencies; each get asks ApplicationModule for a DateTime.
 */
public final class ApplicationModule_ProvideDateTimeFactory implements e_2 {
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
    DateTime time = instance.provideDateTime();
    // The value passes through g0_2.o before it is returned.
    g0_2.o(time);
    return time;
  }
}
