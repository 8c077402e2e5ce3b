package li.yapp.sdk.features.valvilia.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * Dagger factory for YLValviLiaListUseCase. On every get it asks the provider for the repository
 * and passes it to a new use case.
 */
public final class YLValviLiaListUseCase_Factory implements Factory {
    public final Provider<YLValviLiaRepository> repositoryProvider;

    public YLValviLiaListUseCase_Factory(Provider<YLValviLiaRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static YLValviLiaListUseCase_Factory create(Provider<YLValviLiaRepository> provider) {
        return new YLValviLiaListUseCase_Factory(provider);
    }

    public static YLValviLiaListUseCase newInstance(YLValviLiaRepository repository) {
        return new YLValviLiaListUseCase(repository);
    }

    @Override
    public YLValviLiaListUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }
}
