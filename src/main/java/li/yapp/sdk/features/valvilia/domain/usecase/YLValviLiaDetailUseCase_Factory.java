package li.yapp.sdk.features.valvilia.domain.usecase;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * Dagger factory for YLValviLiaDetailUseCase. On every get it asks the provider for the
 * repository and passes it to a new use case.
 */
public final class YLValviLiaDetailUseCase_Factory implements e_2 {
    public final a_2<YLValviLiaRepository> repositoryProvider;

    public YLValviLiaDetailUseCase_Factory(a_2<YLValviLiaRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static YLValviLiaDetailUseCase_Factory create(a_2<YLValviLiaRepository> provider) {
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
