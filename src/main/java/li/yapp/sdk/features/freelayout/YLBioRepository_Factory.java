package li.yapp.sdk.features.freelayout;

import bl.a_2;

import dagger.internal.Factory;

/**
 * Builds a repository per get() from a freshly provided remote data source.
 */
public final class YLBioRepository_Factory implements Factory<YLBioRepository> {
    public final a_2<YLBioRemoteDataSource> remoteDataSourceProvider;

    public YLBioRepository_Factory(a_2<YLBioRemoteDataSource> provider) {
        this.remoteDataSourceProvider = provider;
    }

    public static YLBioRepository_Factory create(a_2<YLBioRemoteDataSource> provider) {
        return new YLBioRepository_Factory(provider);
    }

    public static YLBioRepository newInstance(YLBioRemoteDataSource yLBioRemoteDataSource) {
        return new YLBioRepository(yLBioRemoteDataSource);
    }

    @Override
    public YLBioRepository get() {
        return newInstance(this.remoteDataSourceProvider.get());
    }
}
