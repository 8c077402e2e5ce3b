/*
 * Builds HealthCareUseCase from two dependencies. get() fetches a HealthCareDataSource and an
 * ApiDataSource from the held providers and passes them, in that order, to newInstance, which
 * calls the constructor.
 */
package li.yapp.sdk.features.healthcare.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.healthcare.data.ApiDataSource;

public final class HealthCareUseCase_Factory implements Factory {
  public final Provider<HealthCareDataSource> dataSourceProvider;

  public final Provider<ApiDataSource> apiDataSourceProvider;

  public HealthCareUseCase_Factory(Provider<HealthCareDataSource> dataSourceProvider,
      Provider<ApiDataSource> apiDataSourceProvider) {
    this.dataSourceProvider = dataSourceProvider;
    this.apiDataSourceProvider = apiDataSourceProvider;
  }

  @Override
  public HealthCareUseCase get() {
    // The data source provider is asked first, then the API one. Both are asked again on every
    // call, so this factory never reuses a use case.
    return newInstance(dataSourceProvider.get(), apiDataSourceProvider.get());
  }

  public static HealthCareUseCase_Factory create(Provider<HealthCareDataSource> dataSourceProvider,
      Provider<ApiDataSource> apiDataSourceProvider) {
    return new HealthCareUseCase_Factory(dataSourceProvider, apiDataSourceProvider);
  }

  public static HealthCareUseCase newInstance(HealthCareDataSource dataSource,
      ApiDataSource apiDataSource) {
    return new HealthCareUseCase(dataSource, apiDataSource);
  }
}
