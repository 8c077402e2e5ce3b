package li.yapp.sdk.features.valvilia.domain.usecase;

import bl.a_2;

import dk.e_2;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * Dagger factory for YLValviLiaListUseCase. On every get it asks the provider for the repository
 * and passes it to a new use case.
 */
public final class YLValviLiaListUseCase_Factory implements e_2 {
    public final a_2<YLValviLiaRepository> repositoryProvider;

    public YLValviLiaListUseCase_Factory(a_2<YLValviLiaRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static YLValviLiaListUseCase_Factory create(a_2<YLValviLiaRepository> provider) {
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
