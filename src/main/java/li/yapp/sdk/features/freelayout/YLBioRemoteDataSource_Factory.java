/*
 * Builds YLBioRemoteDataSource objects for injection. get fetches a YLService from the stored
 * provider and passes it to newInstance, which calls the constructor.
 */
package li.yapp.sdk.features.freelayout;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.model.api.YLService;

public final class YLBioRemoteDataSource_Factory implements Factory<YLBioRemoteDataSource> {
    public final Provider<YLService> serviceProvider;

    public YLBioRemoteDataSource_Factory(Provider<YLService> provider) {
        this.serviceProvider = provider;
    }

    public static YLBioRemoteDataSource_Factory create(Provider<YLService> provider) {
        return new YLBioRemoteDataSource_Factory(provider);
    }

    public static YLBioRemoteDataSource newInstance(YLService yLService) {
        return new YLBioRemoteDataSource(yLService);
    }

    @Override
    public YLBioRemoteDataSource get() {
        // newInstance constructs anew each time, so every get returns a separate data source.
        return newInstance(this.serviceProvider.get());
    }
}
