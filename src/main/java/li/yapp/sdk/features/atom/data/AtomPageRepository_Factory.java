/*
 * Assembles AtomPageRepository objects for Dagger from three dependencies: a layout remote data
 * source, a property remote data source and a LayoutMapper. The factory keeps one Provider for
 * each; get resolves all three and hands them to newInstance, which passes them to the repository
 * constructor in the same order.
 */
package li.yapp.sdk.features.atom.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;

public final class AtomPageRepository_Factory implements Factory {
  public final Provider<AtomLayoutRemoteDataSource> layoutSourceProvider;

  public final Provider<AtomPropertyRemoteDataSource> propertySourceProvider;

  public final Provider<LayoutMapper> mapperProvider;

  public AtomPageRepository_Factory(Provider<AtomLayoutRemoteDataSource> layoutSourceProvider,
      Provider<AtomPropertyRemoteDataSource> propertySourceProvider,
      Provider<LayoutMapper> mapperProvider) {
    this.layoutSourceProvider = layoutSourceProvider;
    this.propertySourceProvider = propertySourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AtomPageRepository get() {
    // Java evaluates these arguments left to right, so the layout source is requested first, then
    // the property source, then the mapper; a provider that throws stops the build before later
    // providers are asked.
    return newInstance(layoutSourceProvider.get(), propertySourceProvider.get(), mapperProvider.get());
  }

  public static AtomPageRepository_Factory create(
      Provider<AtomLayoutRemoteDataSource> layoutSourceProvider,
      Provider<AtomPropertyRemoteDataSource> propertySourceProvider,
      Provider<LayoutMapper> mapperProvider) {
    return new AtomPageRepository_Factory(layoutSourceProvider, propertySourceProvider, mapperProvider);
  }

  public static AtomPageRepository newInstance(AtomLayoutRemoteDataSource layoutSource,
      AtomPropertyRemoteDataSource propertySource, LayoutMapper mapper) {
    return new AtomPageRepository(layoutSource, propertySource, mapper);
  }
}
