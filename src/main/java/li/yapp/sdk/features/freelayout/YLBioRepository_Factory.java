/*
 * Builds YLBioRepository objects for injection. get asks the stored provider for a
 * YLBioRemoteDataSource and hands it to newInstance, which calls the constructor.
 */
package li.yapp.sdk.features.freelayout;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class YLBioRepository_Factory implements Factory<YLBioRepository> {
    public final Provider<YLBioRemoteDataSource> remoteDataSourceProvider;

    public YLBioRepository_Factory(Provider<YLBioRemoteDataSource> provider) {
        this.remoteDataSourceProvider = provider;
    }

    public static YLBioRepository_Factory create(Provider<YLBioRemoteDataSource> provider) {
        return new YLBioRepository_Factory(provider);
    }

    public static YLBioRepository newInstance(YLBioRemoteDataSource yLBioRemoteDataSource) {
        return new YLBioRepository(yLBioRemoteDataSource);
    }

    @Override
    public YLBioRepository get() {
        // Each call constructs a new repository around whatever data source the provider returns.
        return newInstance(this.remoteDataSourceProvider.get());
    }
}
