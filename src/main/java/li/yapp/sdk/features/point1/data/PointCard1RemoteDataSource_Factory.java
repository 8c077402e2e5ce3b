/*
 * Builds a PointCard1RemoteDataSource around a YLService for Dagger. get() pulls the service from
 * the provider on every call and passes it to newInstance, so each call yields a new data source.
 * The static create and newInstance methods let generated component code build the factory or the
 * object directly.
 */
package li.yapp.sdk.features.point1.data;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class PointCard1RemoteDataSource_Factory implements Factory<PointCard1RemoteDataSource> {
    public final Provider<YLService> serviceProvider;

    public PointCard1RemoteDataSource_Factory(Provider<YLService> provider) {
        this.serviceProvider = provider;
    }

    @Override
    public PointCard1RemoteDataSource get() {
        // The provider is asked at call time and not at construction, so the service's own scoping
        // decides whether instances are shared.
        return newInstance(this.serviceProvider.get());
    }

    public static PointCard1RemoteDataSource_Factory create(Provider<YLService> provider) {
        return new PointCard1RemoteDataSource_Factory(provider);
    }

    public static PointCard1RemoteDataSource newInstance(YLService yLService) {
        return new PointCard1RemoteDataSource(yLService);
    }
}
