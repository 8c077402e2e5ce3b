/*
 * Provides a HealthCareDataSource by delegating to HealthCareModule.provideHealthCareDataSource
 * with a Context from the held provider. get() fetches a Context on each call and goes through the
 * static helper, which rejects a null result.
 */
package li.yapp.sdk.features.healthcare.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.healthcare.domain.usecase.HealthCareDataSource;

public final class HealthCareModule_ProvideHealthCareDataSourceFactory implements Factory<HealthCareDataSource> {
  /**
   * The same module instance is kept and used by every get(), so any state in the module is shared
   * across calls.
   */
  public final HealthCareModule module;

  public final Provider<Context> contextProvider;

  public HealthCareModule_ProvideHealthCareDataSourceFactory(HealthCareModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public HealthCareDataSource get() {
    return provideHealthCareDataSource(module, contextProvider.get());
  }

  public static HealthCareModule_ProvideHealthCareDataSourceFactory create(HealthCareModule module,
      Provider<Context> contextProvider) {
    return new HealthCareModule_ProvideHealthCareDataSourceFactory(module, contextProvider);
  }

  /**
   * The module's result passes through Preconditions.checkNotNullFromProvides before return; the same instance the module made is
   * handed back.
   */
  public static HealthCareDataSource provideHealthCareDataSource(HealthCareModule instance,
      Context context) {
    HealthCareDataSource dataSource = instance.provideHealthCareDataSource(context);
    // A null from the module makes this throw instead of returning, so callers of get() never
    // receive null.
    Preconditions.checkNotNullFromProvides(dataSource);
    return dataSource;
  }
}
