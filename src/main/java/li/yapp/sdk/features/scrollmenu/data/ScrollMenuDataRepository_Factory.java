/*
 * Lets Dagger construct ScrollMenuDataRepository from a remote data source and a data mapper.
 * create only stores the two providers. get resolves both on each call and passes them to
 * newInstance, which invokes the constructor.
 */
package li.yapp.sdk.features.scrollmenu.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.scrollmenu.data.api.mapper.ScrollMenuDataMapper;

public final class ScrollMenuDataRepository_Factory implements Factory<ScrollMenuDataRepository> {
  public final Provider<ScrollMenuRemoteDataSource> sourceProvider;

  public final Provider<ScrollMenuDataMapper> mapperProvider;

  public ScrollMenuDataRepository_Factory(Provider<ScrollMenuRemoteDataSource> sourceProvider,
      Provider<ScrollMenuDataMapper> mapperProvider) {
    this.sourceProvider = sourceProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Each call constructs a new repository, so any reuse has to come from whoever holds this
   * factory.
   */
  @Override
  public ScrollMenuDataRepository get() {
    return newInstance(sourceProvider.get(), mapperProvider.get());
  }

  public static ScrollMenuDataRepository_Factory create(
      Provider<ScrollMenuRemoteDataSource> sourceProvider,
      Provider<ScrollMenuDataMapper> mapperProvider) {
    return new ScrollMenuDataRepository_Factory(sourceProvider, mapperProvider);
  }

  /**
   * Direct construction for callers that already hold a source and a mapper, bypassing the
   * providers.
   */
  public static ScrollMenuDataRepository newInstance(ScrollMenuRemoteDataSource source,
      ScrollMenuDataMapper mapper) {
    return new ScrollMenuDataRepository(source, mapper);
  }
}
