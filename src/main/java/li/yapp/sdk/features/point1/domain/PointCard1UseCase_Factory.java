/*
 * Builds a PointCard1UseCase from a PointCard1Repository for Dagger. It is the third link in the
 * chain YLService, remote data source, repository, use case. get() resolves the repository on each
 * call and passes it to newInstance, and create wraps a provider without touching it.
 */
package li.yapp.sdk.features.point1.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.point1.data.PointCard1Repository;

public final class PointCard1UseCase_Factory implements Factory<PointCard1UseCase> {
    public final Provider<PointCard1Repository> repositoryProvider;

    public PointCard1UseCase_Factory(Provider<PointCard1Repository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public PointCard1UseCase get() {
        return newInstance(this.repositoryProvider.get());
    }

    public static PointCard1UseCase_Factory create(Provider<PointCard1Repository> provider) {
        return new PointCard1UseCase_Factory(provider);
    }

    public static PointCard1UseCase newInstance(PointCard1Repository pointCard1Repository) {
        return new PointCard1UseCase(pointCard1Repository);
    }
}
