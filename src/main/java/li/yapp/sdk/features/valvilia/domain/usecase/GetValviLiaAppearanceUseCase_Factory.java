package li.yapp.sdk.features.valvilia.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository;

/**
 * Dagger factory that builds GetValviLiaAppearanceUseCase. It resolves the repository from its
 * provider each time get is called, so scoping is decided by that provider.
 */
public final class GetValviLiaAppearanceUseCase_Factory implements Factory {
    public final Provider<YLValviLiaRepository> repositoryProvider;

    public GetValviLiaAppearanceUseCase_Factory(Provider<YLValviLiaRepository> provider) {
        this.repositoryProvider = provider;
    }

    public static GetValviLiaAppearanceUseCase_Factory create(Provider<YLValviLiaRepository> provider) {
        return new GetValviLiaAppearanceUseCase_Factory(provider);
    }

    /**
     * Builds an instance directly from a repository, without going through the provider.
     */
    public static GetValviLiaAppearanceUseCase newInstance(YLValviLiaRepository repository) {
        return new GetValviLiaAppearanceUseCase(repository);
    }

    @Override
    public GetValviLiaAppearanceUseCase get() {
        return newInstance(this.repositoryProvider.get());
    }
}
