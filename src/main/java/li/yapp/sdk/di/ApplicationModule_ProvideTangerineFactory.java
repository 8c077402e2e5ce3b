/*
 * Supplies a YLTangerine for injection by delegating to ApplicationModule.provideTangerine; get
 * and the static helper share one path, so both reject a null result.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import li.yapp.sdk.support.YLTangerine;

public final class ApplicationModule_ProvideTangerineFactory implements Factory<YLTangerine> {
  public final ApplicationModule module;

  public ApplicationModule_ProvideTangerineFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public YLTangerine get() {
    return provideTangerine(module);
  }

  public static ApplicationModule_ProvideTangerineFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideTangerineFactory(module);
  }

  public static YLTangerine provideTangerine(ApplicationModule instance) {
    YLTangerine tangerine = instance.provideTangerine();
    // Throws NullPointerException if the module returns null, so consumers of this factory never
    // receive null.
    Preconditions.checkNotNull(tangerine);
    return tangerine;
  }
}
