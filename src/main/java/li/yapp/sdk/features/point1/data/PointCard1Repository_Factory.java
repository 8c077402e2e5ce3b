/*
 * Builds a PointCard1Repository on top of a PointCard1RemoteDataSource for Dagger. get() resolves
 * the data source from its provider on each call and hands it to newInstance. Repeated calls
 * therefore produce separate repositories unless the binding is scoped elsewhere.
 */
package li.yapp.sdk.features.point1.data;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PointCard1Repository_Factory implements Factory<PointCard1Repository> {
    public final Provider<PointCard1RemoteDataSource> sourceProvider;

    public PointCard1Repository_Factory(Provider<PointCard1RemoteDataSource> provider) {
        this.sourceProvider = provider;
    }

    @Override
    public PointCard1Repository get() {
        // The data source is resolved lazily here, so building this factory does not construct the
        // data source.
        return newInstance(this.sourceProvider.get());
    }

    public static PointCard1Repository_Factory create(Provider<PointCard1RemoteDataSource> provider) {
        return new PointCard1Repository_Factory(provider);
    }

    public static PointCard1Repository newInstance(PointCard1RemoteDataSource pointCard1RemoteDataSource) {
        return new PointCard1Repository(pointCard1RemoteDataSource);
    }
}
