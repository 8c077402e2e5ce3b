package li.yapp.sdk.features.valvilia.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * Dagger factory for YLValviLiaDetailUseCase. On every get it asks the provider for the
 * repository and passes it to a new use case.
 */
public final class YLValviLiaDetailUseCase_Factory implements Factory {
    public final Provider<YLValviLiaRepository> repositoryProvider;

    public YLValviLiaDetailUseCase_Factory(Provider<YLValviLiaRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static YLValviLiaDetailUseCase_Factory create(Provider<YLValviLiaRepository> provider) {
        return new YLValviLiaDetailUseCase_Factory(provider);
    }

    public static YLValviLiaDetailUseCase newInstance(YLValviLiaRepository repository) {
        return new YLValviLiaDetailUseCase(repository);
    }

    @Override
    public YLValviLiaDetailUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }
}
