package li.yapp.sdk.features.atom.data;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.features.atom.data.api.mapper.LayoutMapper;

/**
 * Holds one provider per constructor argument of AtomPageRepository, so adding a dependency there
 * means adding a field, a constructor parameter and an argument here.
 */
public final class AtomPageRepository_Factory implements e_2 {
  public final a_2<AtomLayoutRemoteDataSource> layoutSourceProvider;

  public final a_2<AtomPropertyRemoteDataSource> propertySourceProvider;

  public final a_2<LayoutMapper> mapperProvider;

  public AtomPageRepository_Factory(a_2<AtomLayoutRemoteDataSource> layoutSourceProvider,
      a_2<AtomPropertyRemoteDataSource> propertySourceProvider,
      a_2<LayoutMapper> mapperProvider) {
    this.layoutSourceProvider = layoutSourceProvider;
    this.propertySourceProvider = propertySourceProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public AtomPageRepository get() {
    // The providers are read in constructor order (layout, property, mapper). Reordering the
    // arguments would not change the result, but it would change the order in which the providers
    // are called.
    return newInstance(layoutSourceProvider.get(), propertySourceProvider.get(), mapperProvider.get());
  }

  public static AtomPageRepository_Factory create(
      a_2<AtomLayoutRemoteDataSource> layoutSourceProvider,
      a_2<AtomPropertyRemoteDataSource> propertySourceProvider,
      a_2<LayoutMapper> mapperProvider) {
    return new AtomPageRepository_Factory(layoutSourceProvider, propertySourceProvider, mapperProvider);
  }

  public static AtomPageRepository newInstance(AtomLayoutRemoteDataSource layoutSource,
      AtomPropertyRemoteDataSource propertySource, LayoutMapper mapper) {
    // Argument order must match the AtomPageRepository constructor: layout source, then property
    // source, then mapper.
    return new AtomPageRepository(layoutSource, propertySource, mapper);
  }
}
